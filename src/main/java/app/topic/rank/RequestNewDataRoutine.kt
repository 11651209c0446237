package app.topic.rank

import app.content.model.VideoItemData
import app.topic2.TopicRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import topic.TopicItemModel
import java.util.Objects

class RequestNewDataRoutine(
    private val viewModel: TopicRankViewModel,
    private val model: TopicItemModel
) {
    suspend fun run() {
        flow<List<VideoItemData>> {
            val rankResult = TopicRepository.fetchTopRankList(model.topicId)
            emit(rankResult.rankList)
        }.flowOn(Dispatchers.IO).catch {
            Objects.toString(it)
            // A failed request is handled like an empty page
            emit(emptyList())
        }.collect { topics ->
            viewModel.started = false
            // Only an empty first page shows the empty state. Later empty pages leave the list
            // unchanged.
            if (topics.isEmpty() && viewModel.topics.isEmpty()) {
                viewModel.reduceState(ResetAllTopicState.INSTANCE)
            } else if (topics.isEmpty() && viewModel.topics.isNotEmpty()) {
                // Nothing more to append to the loaded videos
            } else {
                // Taken before addAll, so the range starts at the old size: with 10 videos loaded
                // and 5 new, this gives AppendIndex(10, 5).
                val range = AppendIndex(viewModel.topics.size, topics.size)
                viewModel.topics.addAll(topics)
                viewModel.reduceState(AppendStateReducer(range))
            }
        }
    }
}
