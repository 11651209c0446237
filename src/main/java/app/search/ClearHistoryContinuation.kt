/*
 * Deletes one search-history entry by its key on the IO dispatcher and, on success, hands that
 * same entry back to the view model in a ClearItemSuccess effect.
 */
package app.search

import com.albevo.music.modules.search.db.SearchDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.searchhistory.SearchHistory

internal class ClearHistoryContinuation(
    private val model: SearchHistory,
    private val viewModel: SearchViewModel
) {

    suspend operator fun invoke() {
        flow {
            val dao = SearchDatabase.getInstance().searchDao()
            dao.delete(model.key)
            // Emitting the model lets the success effect carry the removed entry; a failed delete
            // is caught below and sends nothing.
            emit(Result.success(model))
        }.flowOn(Dispatchers.IO)
            .catch { e -> emit(Result.failure(e)) }
            .collect { result ->
                result.onSuccess {
                    viewModel.sendEffect { SearchKeyResult.ClearItemSuccess(it) }
                }
            }
    }
}
