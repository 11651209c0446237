package app.persistent.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each Preferences snapshot to the stored string, falling back to the default when the key is absent.
class StringPreferenceFlow(
    val upstream: Flow<Preferences>,
    val key: Preferences.Key<String>,
    val defaultValue: String
) : Flow<String> {

    class StringPreferenceCollector(
        val collector: FlowCollector<String>,
        val key: Preferences.Key<String>,
        val defaultValue: String
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // Runs once per upstream snapshot, so a change to any other key re-emits the same
            // string; nothing drops repeats.
            collector.emit(value[key] ?: defaultValue)
        }
    }

    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect starts its own upstream collection; nothing is shared between collectors.
        upstream.collect(StringPreferenceCollector(collector, key, defaultValue))
    }
}
