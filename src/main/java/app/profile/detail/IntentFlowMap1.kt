/*
 * Maps every Unit from the upstream flow to the shared DismissIntent instance, one intent per
 * upstream emission.
 */
package app.profile.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntentFlowMap1(
    private val upstream: Flow<Unit>,
) : Flow<ProfileIntent.DismissIntent> {
    override suspend fun collect(collector: FlowCollector<ProfileIntent.DismissIntent>) {
        // Nothing runs until collect is called; upstream is then collected through the mapping
        // collector.
        upstream.collect(IntentFlowCollector1<Unit>(collector))
    }

    class IntentFlowCollector1<T>(
        private val downstream: FlowCollector<ProfileIntent.DismissIntent>,
    ) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            // The Unit value carries nothing and is dropped.
            return downstream.emit(ProfileIntent.DismissIntent.INSTANCE)
        }
    }
}
