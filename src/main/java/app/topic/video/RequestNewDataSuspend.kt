/*
 * Fetches all topics on IO, bumping pageIndex first, and appends them to the view model's
 * pendingItems. A fetch failure is caught and emitted as an empty list, so errors and empty
 * results share one path.
 */
package app.topic.video

import app.topic2.TopicRepository
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import topic.TopicItemModel

internal suspend fun TopicVideoViewModel2.requestNewDataSuspend() {
    val hostVM = this

    val builder = flow<List<TopicItemModel>> {
        hostVM.pageIndex++
        val newItems = TopicRepository.fetchAllTopics()
        Objects.toString(newItems)
        emit(newItems)
    }

    val safe = builder
        .flowOn(Dispatchers.IO)
        .catch { throwable ->
            Objects.toString(throwable)
            emit(emptyList())
        }

    val collector = object : FlowCollector<List<TopicItemModel>> {
        override suspend fun emit(value: List<TopicItemModel>) {
            val newItems = value
            hostVM.loadStarted = false

            // Nothing pending and nothing new: state goes back to loading.
            if (newItems.isEmpty() && hostVM.pendingItems.isEmpty()) {
                hostVM.reduceState(ResetToLoadingReducer.INSTANCE)
                return
            }
            // An empty result with items already pending leaves state unchanged.
            if (newItems.isEmpty() && hostVM.pendingItems.isNotEmpty()) {
                return
            }

            // Sizes are read before addAll: 20 pending and 5 new give AppendIndex(20, 5).
            val effect = AppendIndex(
                hostVM.pendingItems.size,
                newItems.size
            )

            hostVM.pendingItems.addAll(newItems)

            hostVM.reduceState(AppendReducer(effect))
        }
    }

    safe.collect(collector)
}
