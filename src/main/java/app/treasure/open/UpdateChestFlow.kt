/*
 * Emits the card returned by updating the view model's current card; repository failures are
 * thrown.
 */
package app.treasure.open

import kotlinx.coroutines.flow.FlowCollector
import reward2.CardItem

class UpdateChestFlow(private val viewModel: OpenViewModel) {
    suspend fun collect(collector: FlowCollector<CardItem>) {
        collector.emit(viewModel.repository.updateChest(viewModel.cardItem).getOrThrow())
    }
}
