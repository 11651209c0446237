/*
 * Reports a finished ad view to the repository held in the view model's state and applies the
 * reward locally. The call runs on the IO dispatcher. A failure is logged and sent as a
 * RemoteError effect. A success either doubles the selected card or unlocks a card, depending on
 * which config's task type matches this ad.
 */
package app.treasure.card

import android.util.Log
import app.treasure.card2.AdConfig
import app.treasure.card2.AdConfigItem
import app.treasure.card2.CardItem
import app.treasure.card2.CardRepo
import com.albevo.music.modules.treasure.impl.fragment.TreasureCardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.crypto.logEvent

class AdCompletionLoader(
    private val model: TreasureCardViewModel,
    private val adConfigItem: AdConfigItem
) {
    suspend fun load() {
        flow {
            // The state value must be a CardRepo, and getOrThrow turns a failed result into an
            // exception for the catch below.
            val response = (model.stateHolder.value as CardRepo).watchAd(
                adConfigItem.taskType,
                adConfigItem.tid
            ).getOrThrow()
            emit(response)
        }.flowOn(Dispatchers.IO)
        .catch { throwable ->
            Log.e("TreasureCardViewModel", "postAdCompletion error: $throwable")
            model.sendEffect { RemoteError(throwable) }
        }.collect { response ->
            val isDoubled =
                adConfigItem.taskType == model.adRequest.doubleConfig.taskType
            if (isDoubled) {
                val item = model.selectedItem
                if (item != null) {
                    // A 50-coin card ends with doubledAmount 50 and is marked claimed before the
                    // effect is sent.
                    item.doubledAmount = item.coinAmount
                    item.state = CardItem.CardState.CardClaimedState(0)
                    model.sendEffect(DoubledLambda(model, item))
                }
            } else if (adConfigItem.taskType == model.adRequest.unlockConfig.taskType) {
                val readyIndex = model.findRewardIndex()
                // A negative index means no card is ready, so collection returns without changing
                // any card.
                if (readyIndex < 0) {
                    return@collect
                }
                val item = model.items[readyIndex]
                item.state = CardItem.CardState.CardEmptyState.INSTANCE
                val nextIndex = readyIndex + 1
                if (nextIndex < model.items.size) {
                    // The card after the unlocked one must be locked, and its remaining time
                    // carries into its ready state. Any other state makes this cast throw inside
                    // collect, which the upstream catch does not handle.
                    val locked = (model.items[nextIndex].state as CardItem.CardState.CardLockedState)
                    model.items[nextIndex].state =
                        CardItem.CardState.CardReadyState(locked.restTime)
                }
                logEvent(
                    "unlockSuc",
                    nextIndex.toString(),
                    3
                )
                model.sendEffect { Unlocked(readyIndex) }
                model.adRequest = AdConfig(
                    model.adRequest.remainUnlockTimes - 1,
                    model.adRequest.unlockConfig,
                    model.adRequest.doubleConfig
                )
                val stillReady = model.items.any {
                    it.state is CardItem.CardState.CardReadyState
                }
                // EmptyEvent is sent once no unlocks remain or no card is ready, for example when
                // remainUnlockTimes drops from 1 to 0.
                if (model.adRequest.remainUnlockTimes <= 0 || !stillReady) {
                    model.sendEffect {
                        EmptyEvent.INSTANCE
                    }
                }
            }
        }
    }
}
