/*
 * Turns each Unit signal from upstream into the single shared PauseEvent instance and emits it
 * downstream in the collecting coroutine, without buffering or filtering.
 */
package app.profile.ads

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapToChannelFlow(private val upstream: Flow<Unit>) :
    Flow<ProfileVideoEvent.PauseEvent> {

    override suspend fun collect(collector: FlowCollector<ProfileVideoEvent.PauseEvent>) {
        upstream.collect(ChannelMapCollector(collector))
    }

    class ChannelMapCollector(private val collector: FlowCollector<ProfileVideoEvent.PauseEvent>) : FlowCollector<Unit> {

        override suspend fun emit(value: Unit) {
            collector.emit(ProfileVideoEvent.PauseEvent.INSTANCE)
        }
    }
}
