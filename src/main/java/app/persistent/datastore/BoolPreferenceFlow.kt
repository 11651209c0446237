/*
 * Maps each Preferences snapshot from upstream to the boolean stored under key, emitting
 * defaultValue when the key is absent, once per upstream emission.
 */
package app.persistent.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BoolPreferenceFlow(
    private val upstream: Flow<Preferences>, private val key: Preferences.Key<Boolean>, private val defaultValue: Boolean
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { preferences ->
            collector.emit(preferences[key] ?: defaultValue)
        }
    }
}
