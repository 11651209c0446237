package app.persistent.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each Preferences snapshot to the stored long, falling back to the default when the key is absent.
class LongPreferenceFlow(
    val upstream: Flow<Preferences>,
    val key: Preferences.Key<Long>,
    val defaultValue: Long
) : Flow<Long> {

    class LongPreferenceCollector(
        val collector: FlowCollector<Long>, 
        val key: Preferences.Key<Long>,
        val defaultValue: Long
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // Runs once per upstream snapshot, so a change to any other key re-emits the same
            // long; nothing drops repeats.
            collector.emit(value[key] ?: defaultValue)
        }
    }

    override suspend fun collect(collector: FlowCollector<Long>) {
        // Each collect starts its own upstream collection; nothing is shared between collectors.
        upstream.collect(LongPreferenceCollector(collector, key, defaultValue))
    }
}
