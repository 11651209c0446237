/*
 * Maps each view click that got through ViewFilterFlow, meaning a click made while the open card
 * was not doubled, to the Dismiss action, logging a "double" event first.
 */
package app.treasure.card

import android.view.View
import app.crypto.logEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DoubleIntentMapFlow(
    private val upstream: ViewFilterFlow
) : Flow<TreasureCardAction.Dismiss> {
    override suspend fun collect(collector: FlowCollector<TreasureCardAction.Dismiss>) {
        upstream.collect(DoubleIntentMapCollector<TreasureCardAction.Dismiss>(collector))
    }
    class DoubleIntentMapCollector<T>(
        private val downstream: FlowCollector<T>
    ) : FlowCollector<View> {
        override suspend fun emit(value: View) {
            logEvent("double", null, 7)
            // The clicked view is not used, and every click yields the same Dismiss.INSTANCE.
            downstream.emit(TreasureCardAction.Dismiss.INSTANCE as T)
        }
    }
}
