/*
 * Loads the featured topic video list and appends it to TopicViewModel's items. The repository
 * call runs on Dispatchers.IO inside a cold flow, and any exception is replaced by an empty list.
 * The collector on the caller's side then decides between resetting and appending state. Because
 * failures become empty lists, the collector cannot tell a failed load from an empty one.
 */
package app.topic.video2

import app.content.model.VideoItemData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.topic2.TopicRepository

class TopicVideoRequestAction(private val viewModel: TopicViewModel) {
    suspend fun execute() {
        val topicVideoLoader = TopicVideoFetch(viewModel)
        val flowOnIo = flow<List<VideoItemData>> { topicVideoLoader.execute(this) }
            .flowOn(Dispatchers.IO)
        val topicVideoErrorHandler = TopicVideoErrorHandler()
        val lCatch = flowOnIo.catch { error -> topicVideoErrorHandler.execute(this, error) }
        lCatch.collect(TopicVideoResultCollector(viewModel))
    }

    private class TopicVideoFetch(private val viewModel: TopicViewModel) {
        suspend fun execute(flowCollector: FlowCollector<List<VideoItemData>>) {
            // Only the list field of the response is emitted, once per execute.
            val fetchedVideos = TopicRepository.fetchFeaturedList().list
            flowCollector.emit(fetchedVideos)
        }
    }

    private class TopicVideoErrorHandler {
        suspend fun execute(flowCollector: FlowCollector<List<VideoItemData>>, error: Throwable) {
            error.toString()
            // Emitting an empty list lets the collector take its normal empty-result path instead
            // of the exception ending execute.
            flowCollector.emit(emptyList())
        }
    }

    private class TopicVideoResultCollector(private val viewModel: TopicViewModel) :
        FlowCollector<List<VideoItemData>> {
        override suspend fun emit(result: List<VideoItemData>) {
            // The loaded flag is cleared for every result, including the empty list from the error
            // path.
            viewModel.loaded = false
            // An empty page on an already filled list leaves the state untouched
            if (result.isEmpty() && viewModel.items.isEmpty()) {
                viewModel.reduceState(ResetStateReducer.INSTANCE)
            } else if (!result.isEmpty() || viewModel.items.isEmpty()) {
                // The index is built before addAll so it records the old size; with 10 existing
                // items and 5 fetched, AppendIndex gets 10 and 5 and items grows to 15.
                val appendIndex = AppendIndex(viewModel.items.size, result.size)
                viewModel.items.addAll(result)
                viewModel.reduceState(AppendStateReducer(appendIndex))
            }
        }
    }
}
