/*
 * Splits clicks on the open card by its doubled flag. When the card is doubled, the fragment's
 * close animation plays and the click stops here. Otherwise the clicked view is passed downstream
 * unchanged.
 */
package app.treasure.card

import android.view.View
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ViewFilterFlow(
    private val upstream: Flow<View>,
    private val fragment: TreasureCardFragment
) : Flow<View> {
    override suspend fun collect(collector: FlowCollector<View>) {
        upstream.collect(ViewFilterCollector<View>(collector,fragment))
    }
    class ViewFilterCollector<T>(
        private val downstream: FlowCollector<T>,
        private val fragment: TreasureCardFragment
    ) : FlowCollector<View> {
        override suspend fun emit(value: View) {
            // Clicks on a doubled card are handled here and not passed on.
            val doubled = fragment.viewBinding.cardOpen.doubled
            // doubled is read once before both checks, so playCloseAnimation cannot change which
            // branch runs for this click.
            if (doubled) {
                TreasureCardFragment.playCloseAnimation(fragment)
            }
            if (!doubled) {
                downstream.emit(value as T)
            }
        }

    }
}
