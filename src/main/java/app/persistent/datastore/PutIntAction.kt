/*
 * Stores one int under a named key, as a suspend edit block for DataStore preferences.
 */
package app.persistent.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

class PutIntAction(val key: String, val value: Int) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // The int-typed key is rebuilt from the name on every call.
        preferences[intPreferencesKey(key)] = value
    }
}
