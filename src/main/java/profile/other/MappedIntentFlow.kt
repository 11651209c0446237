/*
 * Adapts a Unit flow into load actions by wrapping the downstream collector; nothing runs until
 * collect is called, and upstream completion or errors pass straight through.
 */
package profile.other

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every upstream emission to [ProfileOtherAction.LoadAction].
 */
class MappedIntentFlow(val upstream: Flow<Unit>) : Flow<ProfileOtherAction.LoadAction> {
    override suspend fun collect(downstream: FlowCollector<ProfileOtherAction.LoadAction>) {
        val collector = MappedIntentCollector<Unit>(downstream)
        upstream.collect(collector)
    }

    private inner class MappedIntentCollector<T>(
        private val downstream: FlowCollector<ProfileOtherAction.LoadAction>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The value is ignored, so n upstream emissions give n identical LoadAction.INSTANCE
            // emissions.
            downstream.emit(ProfileOtherAction.LoadAction.INSTANCE)
        }
    }
}
