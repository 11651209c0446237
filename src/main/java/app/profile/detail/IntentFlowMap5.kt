/*
 * Maps every Unit from the upstream flow to the shared PauseIntent instance, one intent per
 * upstream emission.
 */
package app.profile.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntentFlowMap5(
    private val upstream: Flow<Unit>,
) : Flow<ProfileIntent.PauseIntent> {
    override suspend fun collect(collector: FlowCollector<ProfileIntent.PauseIntent>) {
        // Nothing runs until collect is called; upstream is then collected through the mapping
        // collector.
        upstream.collect(IntentFlowCollector5<Unit>(collector))
    }

    class IntentFlowCollector5<T>(
        private val downstream: FlowCollector<ProfileIntent.PauseIntent>,
    ) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            // The Unit value carries nothing and is dropped.
            return downstream.emit(ProfileIntent.PauseIntent.INSTANCE)
        }
    }
}
