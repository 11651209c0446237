/*
 * Maps every UserData from the upstream flow to the shared ResumeIntent instance, one intent per
 * upstream emission, whatever the data holds.
 */
package app.profile.detail

import app.profile.model2.UserData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntentFlowMap3(
    private val upstream: Flow<UserData>,
) : Flow<ProfileIntent.ResumeIntent> {
    override suspend fun collect(collector: FlowCollector<ProfileIntent.ResumeIntent>) {
        // Nothing runs until collect is called; upstream is then collected through the mapping
        // collector.
        upstream.collect(IntentFlowCollector3<UserData>(collector))
    }

    class IntentFlowCollector3<T>(
        private val downstream: FlowCollector<ProfileIntent.ResumeIntent>,
    ) : FlowCollector<UserData> {
        override suspend fun emit(value: UserData) {
            // The UserData value is ignored; only the fact that it arrived matters.
            return downstream.emit(ProfileIntent.ResumeIntent.INSTANCE)
        }
    }
}
