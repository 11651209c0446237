package app.card

import kotlinx.coroutines.flow.FlowCollector
import reward2.CardItem

internal suspend fun TipsViewModel.getTipsSuspend(collector: FlowCollector<CardItem>) {
    // On failure getOrThrow throws, so nothing reaches the collector.
    collector.emit(
        repository.initialChest(cardItem).getOrThrow()
    )
}
