/*
 * For each Preferences snapshot from upstream, emits the int stored under key, or defaultValue
 * when absent, so callers never see null.
 */
package app.persistent.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntPreferenceFlow(
    private val upstream: Flow<Preferences>, private val key: Preferences.Key<Int>, private val defaultValue: Int
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect { preferences ->
            collector.emit(preferences[key] ?: defaultValue)
        }
    }
}
