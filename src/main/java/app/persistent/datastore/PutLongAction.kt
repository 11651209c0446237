/*
 * Stores one long under a named key, as a suspend edit block for DataStore preferences.
 */
package app.persistent.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

class PutLongAction(val key: String, val value: Long) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // The indexed set overwrites any earlier long saved under this name.
        preferences[longPreferencesKey(key)] = value
    }
}
