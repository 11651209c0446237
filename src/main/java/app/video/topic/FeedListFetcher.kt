package app.video.topic

import com.albevo.music.foundation.http.BusinessException
import com.albevo.music.modules.video.impl.ui.topic.TopicVideoViewModel

// Loads one page of the topic feed; a refresh starts again from the first item.
class FeedListFetcher(private val model: TopicVideoViewModel, private val isRefresh: Boolean, private val lastId: Int) {
    suspend fun fetch(): Any? {
        // Pages hold 10 items; a refresh passes 0 instead of lastId.
        val ref = model.videoFeedApi.topicFeed(model.getTopicId(), if (isRefresh) 0 else lastId, 10)
        // Any non-zero code is raised with the server's code and message.
        if (ref.code != 0) throw BusinessException(ref.code, ref.message)
        return ref.data
    }
}
