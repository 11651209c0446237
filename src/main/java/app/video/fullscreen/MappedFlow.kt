/*
 * Adapts a Unit flow into a flow of refresh events. Collecting wraps the downstream collector so
 * that each source value is replaced by the shared RefreshEvent instance, which is emitted in its
 * place.
 */
package app.video.fullscreen

import app.galdevel.VideoEvent.RefreshEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emits [RefreshEvent] for every value of [source]. */
class MappedFlow(private val source: Flow<Unit>) : Flow<RefreshEvent> {
    override suspend fun collect(collector: FlowCollector<RefreshEvent>) {
        source.collect(MappingCollector<Unit>(collector))
    }

    class MappingCollector<T>(private val collector: FlowCollector<RefreshEvent>) :
        FlowCollector<T> {

        override suspend fun emit(value: T) {
            collector.emit(RefreshEvent.INSTANCE)
        }
    }
}
