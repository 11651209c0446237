/*
 * Maps each clicked view from the upstream flow to the Retry action, one emission per click,
 * without looking at the view.
 */
package app.treasure.card

import android.view.View
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ViewIntentMapFlow(
    private val upstream: Flow<View>
) : Flow<TreasureCardAction.Retry> {
    override suspend fun collect(collector: FlowCollector<TreasureCardAction.Retry>) {
        upstream.collect(ViewIntentMapCollector<TreasureCardAction.Retry>(collector))
    }

    class ViewIntentMapCollector<T>(
        private val downstream: FlowCollector<T>
    ) : FlowCollector<View> {
        override suspend fun emit(value: View) {
            // The cast to T is unchecked and holds because the collector is only built with Retry
            // as T.
            downstream.emit(TreasureCardAction.Retry.INSTANCE as T)
        }
    }
}
