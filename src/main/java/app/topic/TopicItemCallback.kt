/*
 * Handles clicks from the hot topic rank pages. A reply click routes to the video pick screen for
 * that topic and records an analytics event. An item click gives the fragment's video controller a
 * TopicPageLoader for the rank and opens playback at the tapped position.
 */
package app.topic

import android.content.Intent
import app.content.model.AdSource
import app.content.model.VideoItemData
import app.content.model.VideoListData
import mi.RouteBuilder
import app.topic.rank2.TopicActionListener
import app.router.UriRouterHolder
import app.tracking2.AnalyticsTracker
import app.topic2.TopicRepository
import org.json.JSONObject
import topic.TopicRankItemModel

class TopicItemCallback(
    private val home: TopicCentreFragment
) : TopicActionListener {

    override fun onReplyClick(model: VideoItemData, rankItem: TopicRankItemModel) {
        val request = RouteBuilder(home.requireContext(), "/video/pick")
        // Each putExtra call passes the value before its key.
        request.putExtra(rankItem.topicId, "topicId")
        request.putExtra(rankItem.name, "topicName")
        request.putExtra(
            Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP,
            "com.sankuai.waimai.router.activity.flags"
        )
        UriRouterHolder.getRouter().start(request)
        val json = JSONObject()
        json.put("channel", "topicRank")
        // Joins the topic id and the item code with a semicolon, so "t1" and "v9" give "t1;v9".
        json.put("remarks", rankItem.topicId + ";" + model.code)
        json.put("page_title", "topicList")
        json.put("element_name", "post")
        AnalyticsTracker.queue.track("element_click", json)
    }

    override fun onItemClick(position: Int, model: VideoItemData, rankItem: TopicRankItemModel) {
        // The source is set before configure so that playback uses this rank's list.
        home.video.setPlayerState(TopicPageLoader(rankItem))
        home.video.configure(
            home.requireContext(),
            position,
            false,
            Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP,
            false
        )
    }

    class TopicPageLoader(private val item: TopicRankItemModel) : AdSource {

        override val tag2 get() = "topicCentre@hotTopic@${item.topicId}"

        override val hasMore: Boolean get() = false

        private var firstPageServed = false
        private var endReached = false

        /**
         * The first call returns item.ranks. The second call fetches the full rank list once and
         * drops codes already served, so ranks [a, b] with fetched [a, b, c] give [c]. Every later
         * call returns an empty list, and because endReached is set before the fetch, a failed
         * fetch is not retried.
         */
        override suspend fun fetchPage(start: Int, pageSize: Int): VideoListData {
            if (!firstPageServed) {
                firstPageServed = true
                return VideoListData(start, item.ranks)
            }
            if (endReached) return VideoListData(start, emptyList())
            endReached = true

            val existing = item.ranks.map { it.code }
            val queue = TopicRepository.fetchTopRankList(item.topicId)
            val extra = queue.rankList.filter { it.code !in existing }
            return VideoListData(start, extra)
        }
    }


}
