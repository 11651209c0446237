/*
 * Wraps an updated card in a LatestUpdatedSupplier and sends it through the view model as an
 * effect.
 */
package app.treasure.open

import dialog.MviEffect
import reward2.CardItem

class UpdateChestCollector(
    private val viewModel: OpenViewModel,
) {

    suspend fun collect(card: CardItem) {
        val effect = LatestUpdatedSupplier(
            card
        )
        @Suppress("UNCHECKED_CAST")
        viewModel.sendEffect(effect as () -> MviEffect)
    }
}
