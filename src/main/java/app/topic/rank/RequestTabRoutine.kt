/*
 * Fetches every topic on the IO dispatcher, turns any failure into an empty list, and passes the
 * result to the view model through SetTopicsReducer.
 */
package app.topic.rank

import app.topic2.TopicRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import topic.TopicItemModel
import java.util.Objects

class RequestTabRoutine(
    private val viewModel: TopicRankStartViewModel
) {
    suspend fun run() {
        flow<List<TopicItemModel>> {
            // Counted before the fetch, so attempts that throw are counted too.
            viewModel.requestCount++
            val topics = TopicRepository.fetchAllTopics()
            emit(topics)
        }.flowOn(Dispatchers.IO).catch {
            Objects.toString(it)
            // A failed request is handled like an empty tab list
            emit(emptyList())
        }.collect { topics ->
            viewModel.initialLoadDone = false
            // Runs after both success and failure; a failed fetch gives the reducer an empty list.
            viewModel.reduceState(SetTopicsReducer(topics))
        }
    }
}
