/*
 * Reads all stored search-history rows on the IO dispatcher and hands the list to the view model
 * as a GetDefaultConfigSuccess effect.
 */
package app.search

import com.albevo.music.modules.search.db.SearchDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class LoadHistoryContinuation(
    private val viewModel: SearchViewModel
) {

    suspend operator fun invoke() {
        flow {
            val dao = SearchDatabase.getInstance().searchDao()
            val configs = dao.getAll()
            // If getAll throws, catch turns the error into a failure that collect ignores, so the
            // view model receives no effect at all.
            emit(Result.success(configs))
        }.flowOn(Dispatchers.IO)
            .catch { e -> emit(Result.failure(e)) }
            .collect { result ->
                result.onSuccess {
                    viewModel.sendEffect {
                        SearchKeyResult.GetDefaultConfigSuccess(it)
                    }
                }
            }
    }
}
