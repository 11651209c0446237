/*
 * Turns every Unit signal from the upstream flow into one Refresh action. Any Unit source can
 * therefore request a refresh, and collection and cancellation follow the upstream flow.
 */
package app.treasure.card

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObjectIntentMapFlow(
    private val upstream: Flow<Unit>
) : Flow<TreasureCardAction.Refresh> {
    override suspend fun collect(collector: FlowCollector<TreasureCardAction.Refresh>) {
        upstream.collect(ObjectIntentMapCollector<TreasureCardAction.Refresh>(collector))
    }

    class ObjectIntentMapCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            // The cast to T is unchecked and holds because T is only ever Refresh.
            downstream.emit(TreasureCardAction.Refresh.INSTANCE as T)
        }
    }
}
