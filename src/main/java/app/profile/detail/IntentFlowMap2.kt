/*
 * Maps every Unit from the upstream flow to the shared RetryIntent instance, one intent per
 * upstream emission.
 */
package app.profile.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntentFlowMap2(
    private val upstream: Flow<Unit>,
) : Flow<ProfileIntent.RetryIntent> {
    override suspend fun collect(collector: FlowCollector<ProfileIntent.RetryIntent>) {
        // Nothing runs until collect is called; upstream is then collected through the mapping
        // collector.
        upstream.collect(IntentFlowCollector2<Unit>(collector))
    }

    class IntentFlowCollector2<T>(
        private val downstream: FlowCollector<ProfileIntent.RetryIntent>,
    ) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            // The Unit value carries nothing and is dropped.
            return downstream.emit(ProfileIntent.RetryIntent.INSTANCE)
        }
    }
}
