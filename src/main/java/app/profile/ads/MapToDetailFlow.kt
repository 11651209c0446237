/*
 * Turns each Unit signal from upstream into the shared ResumeEvent instance and emits it
 * downstream, one event per signal, in the collecting coroutine.
 */
package app.profile.ads

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapToDetailFlow(private val upstream: Flow<Unit>) : Flow<ProfileVideoEvent.ResumeEvent> {

    override suspend fun collect(collector: FlowCollector<ProfileVideoEvent.ResumeEvent>) {
        upstream.collect(DetailMapCollector(collector))
    }

    class DetailMapCollector(private val collector: FlowCollector<ProfileVideoEvent.ResumeEvent>)
    : FlowCollector<Unit> {

        override suspend fun emit(value: Unit) {
            collector.emit(ProfileVideoEvent.ResumeEvent.INSTANCE)
        }
    }
}
