/*
 * Loads publish topics once through a flow and merges them into TopicDialogViewModel. The fetch
 * runs on the IO dispatcher and any failure becomes an empty list. TopicCollector then clears the
 * view model's requested flag and picks a reducer based on whether anything arrived and whether
 * topics were already loaded.
 */
package app.click

import app.publish.model.PublishTopicModel
import app.publish.model.PublishTopicStore
import app.publish.progress.PublishRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class RequestNewDataSuspend(
    private val viewModel: TopicDialogViewModel,
) {

    class FetchTopicsSuspend : suspend (FlowCollector<List<PublishTopicModel>>) -> Unit {
        override suspend fun invoke(collector: FlowCollector<List<PublishTopicModel>>) {
            val list = PublishRepository.getPublishTopic()
            // A topic is marked checked only when its id equals the id of the topic currently held
            // in PublishTopicStore.
            for (topic in list) {
                topic.checked = topic.topicId == (PublishTopicStore.selectedTopic?.topicId ?: "")
            }
            collector.emit(list)
        }
    }

    class FlowErrorHandler : suspend (FlowCollector<List<PublishTopicModel>>, Throwable) -> Unit {
        override suspend fun invoke(collector: FlowCollector<List<PublishTopicModel>>, cause: Throwable) {
            cause.toString()
            // Emitting an empty list lets collection finish normally, so the requested flag is
            // still reset after a failure.
            collector.emit(emptyList())
        }
    }

    class TopicCollector(
        private val viewModel: TopicDialogViewModel,
    ) : FlowCollector<List<PublishTopicModel>> {
        override suspend fun emit(value: List<PublishTopicModel>) {
            viewModel.requested = false
            if (value.isEmpty() && viewModel.topics.isEmpty()) {
                viewModel.reduceState(PublishAllTopicReducer.INSTANCE)
            } else if (value.isEmpty() && viewModel.topics.isNotEmpty()) {
                // nothing new to append, keep the current list
            } else {
                // Built before addAll so the range starts at the old size: 10 loaded topics plus 5
                // new ones give AppendIndex(10, 5).
                val range = AppendIndex(viewModel.topics.size, value.size)
                viewModel.topics.addAll(value)
                viewModel.reduceState(AppendTopicReducer(range))
            }
        }
    }

    suspend fun run() {
        // catch sits after flowOn, so the fallback emission and the collector run in the caller's
        // context, while only the fetch moves to IO.
        flow(FetchTopicsSuspend()).flowOn(Dispatchers.IO).catch(FlowErrorHandler()).collect(TopicCollector(viewModel))
    }
}
