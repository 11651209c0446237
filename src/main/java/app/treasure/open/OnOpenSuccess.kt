/*
 * Reacts to an opened card. With zero opens left in the current round, it refreshes chest data and
 * sends AllOpen. Otherwise it sends OpenOne. Both effects carry the chest model.
 */
package app.treasure.open

import androidx.lifecycle.viewModelScope
import app.treasure.repo.OpenChestModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reward2.CardItem

class OnOpenSuccess(
    private val viewModel: OpenViewModel,
    private val pair: Pair<CardItem, OpenChestModel>
) {
    suspend operator fun invoke() {
        if (pair.first.currentRoundRemainTimes == 0) {
            // This is launched without waiting, so AllOpen is sent before the chest refresh
            // finishes. Errors go to the error handler.
            flow { UpdateChestFlow(viewModel).collect(this) }
                .flowOn(Dispatchers.IO)
                .onEach(UpdateChestCollector(viewModel)::collect)
                .catch { UpdateChestErrorHandler(viewModel).handle(it) }
                .launchIn(viewModel.viewModelScope)
            // 发送已打开全部卡牌的意图
            viewModel.sendEffect {
                AllOpen(pair.second)
            }

        } else {
            viewModel.sendEffect {
                OpenOne(pair.second)
            }
        }
    }
}
