/*
 * Settles the ad for a clicked card through the repository on the IO dispatcher and, on success,
 * opens that card. On failure nothing is selected and no card opens.
 */
package app.treasure.card

import android.util.Log
import app.treasure.card2.CardItem
import app.treasure.card2.CardRepo
import com.albevo.music.modules.treasure.impl.fragment.TreasureCardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ClickGetLoader(
    private val model: TreasureCardViewModel,
    private val item: CardItem
) {
    suspend fun load(scope: CoroutineScope) {
        flow {
            (model.stateHolder.value as CardRepo).settleAd(item).getOrThrow()
            emit(Unit)
        }.flowOn(Dispatchers.IO)
        .catch { throwable ->
            model.sendEffect { RemoteError(throwable) }
            Log.e("TreasureCardViewModel", "onClickGet error: $throwable")
        }.collect {
            // selectedItem is set before the effect because a later doubling ad reads it to find
            // the card to double.
            model.selectedItem = item
            model.sendEffect(CardOpenedLambda(item, model, scope))
        }
    }
}
