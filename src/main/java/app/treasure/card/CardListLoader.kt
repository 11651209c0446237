/*
 * Loads the card list and ad config from the repository on the IO dispatcher and stores both in
 * the view model. It then reduces the state with DataReadyReducer. Failures become a RemoteError
 * effect and a log entry.
 */
package app.treasure.card

import android.util.Log
import app.task2.UpdateEntity
import app.treasure.card2.CardRepo
import com.albevo.music.modules.treasure.impl.fragment.TreasureCardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import repository.ApiResponse

class CardListLoader(
    private val model: TreasureCardViewModel,
    private val entity: ApiResponse<UpdateEntity>
) {
    suspend fun load() {
        flow {
            val response = (model.stateHolder.value as CardRepo).loadConfig(entity).getOrThrow()
            // The items are replaced, not merged, and this happens upstream on IO before the
            // reducer receives the response.
            model.items.clear()
            model.items.addAll(response.first)
            model.adRequest = response.second
            emit(response)
        }.flowOn(Dispatchers.IO)
            .catch { throwable ->
                model.sendEffect { RemoteError(throwable) }
                Log.e("TreasureCardViewModel", "getCardList error: $throwable")
            }.collect { response ->
                model.reduceState(DataReadyReducer(response,model))
            }
    }
}
