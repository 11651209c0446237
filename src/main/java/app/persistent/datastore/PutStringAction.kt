/*
 * Stores one string under a named key, as a suspend edit block for DataStore preferences.
 */
package app.persistent.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

class PutStringAction(val key: String, val value: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Replaces any string already held under this key name.
        preferences[stringPreferencesKey(key)] = value
    }
}
