/*
 * Records the current search key with a timestamp in the search history database on the IO
 * dispatcher, then, back on the collecting coroutine, sends the view model a success effect
 * carrying the saved entry and the key model.
 */
package app.search

import app.searchhistory.SearchHistory
import com.albevo.music.modules.search.db.SearchDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SearchKeyRecorder(
    private val keyModel: SearchKeyModel,
    private val viewModel: SearchViewModel,
) {
    suspend fun run() = flow {
        val lastTime = System.currentTimeMillis()
        val history = SearchHistory(keyModel.key, lastTime)
        val dao = SearchDatabase.getInstance().searchDao()
        dao.insert(history)
        emit(Result.success(history))
    }.flowOn(Dispatchers.IO).catch {
        // Because catch sits after flowOn, it receives exceptions from the IO work, such as a
        // failed insert, and turns them into a failure result that collect does not act on.
        emit(Result.failure<SearchHistory>(it))
    }.collect { result ->
        if (result.exceptionOrNull() == null) {
            // With no exception, the result came from success(history), so the cast holds.
            val history = result.getOrNull() as SearchHistory
            viewModel.sendEffect {
                SearchKeyResult.SearchKeySuccess(history, keyModel)
            }
        }
    }
}
