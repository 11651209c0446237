/*
 * Clears all saved search history on the IO dispatcher, then tells the view model to go back to
 * the idle search state.
 */
package app.search

import com.albevo.music.modules.search.db.SearchDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class ClearAllHistoryContinuation(
    private val viewModel: SearchViewModel
) {

    suspend operator fun invoke() {
        flow {
            val dao = SearchDatabase.getInstance().searchDao()
            dao.deleteAll()
            emit(Result.success(1))
        }.flowOn(Dispatchers.IO)
            .catch { e -> emit(Result.failure(e)) }
            .collect { result ->
                result.onSuccess {
                    // Runs only when deleteAll returned normally; a thrown error becomes a failure
                    // in catch and sends no effect.
                    viewModel.sendEffect { SearchKeyResult.Idle.INSTANCE }
                }
            }
    }
}
