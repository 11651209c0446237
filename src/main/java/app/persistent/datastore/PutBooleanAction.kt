/*
 * Stores one boolean under a named key, as a suspend edit block for DataStore preferences.
 */
package app.persistent.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class PutBooleanAction(val key: String, val value: Boolean) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Replaces any value already stored under this key name.
        preferences[booleanPreferencesKey(key)] = value
    }
}
