package app.card

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reward2.CardItem

internal suspend fun TreasureTipsViewModel.getTipsSuspend(collector: FlowCollector<CardItem>) {
    // On failure getOrThrow throws, so nothing reaches the collector.
    collector.emit(
        repository.initialChest(cardItem).getOrThrow()
    )
}

/**
 * The Retry load: initialChest runs on IO, each result becomes state through setTipsState and a
 * failure goes to getTipsErrorHandler, in the view model's scope.
 */
fun TreasureTipsViewModel.loadTips() {
    flow { getTipsSuspend(this) }
        .flowOn(Dispatchers.IO)
        .onEach { setTipsState(it) }
        .catch { getTipsErrorHandler(it) }
        .launchIn(viewModelScope)
}
