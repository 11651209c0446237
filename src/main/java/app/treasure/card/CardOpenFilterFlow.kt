/*
 * Passes on card clicks, as (card item, clicked view) pairs, only while the fragment's open-card
 * view is not visible, and drops the rest. Visibility is read at each emission, so the state when
 * the click arrives is what counts.
 */
package app.treasure.card

import android.view.View
import app.treasure.card2.CardItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CardOpenFilterFlow(
    private val upstream: Flow<Pair<CardItem, View>>,
    private val fragment: TreasureCardFragment
) : Flow<Pair<CardItem, View>> {
    override suspend fun collect(collector: FlowCollector<Pair<CardItem, View>>) {
        upstream.collect(CardOpenFilterCollector<Pair<CardItem, View>>(collector,fragment))
    }
    class CardOpenFilterCollector<T>(
        private val downstream: FlowCollector<T>,
        private val fragment: TreasureCardFragment
    ) : FlowCollector<Pair<CardItem, View>> {
        override suspend fun emit(value: Pair<CardItem, View>) {
            // Ignore card clicks while the opened card is shown.
            if (fragment.viewBinding.cardOpen.visibility != View.VISIBLE) {
                // INVISIBLE and GONE both reach this line. The cast to T is unchecked and holds
                // because T is always this same pair type.
                downstream.emit(value as T)
            }
        }
    }
}
