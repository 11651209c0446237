/*
 * Handles a tap on a featured video in the topic centre. It gives the fragment's player a paging
 * source, sets up the feed controller at the tapped position and queues an element_click analytics
 * event. The source's first page is the featured list already on screen. Its second page is
 * freshly fetched featured items minus those already shown, and every later page is empty.
 */
package app.topic

import app.content.model.AdSource
import app.content.model.VideoItemData
import app.content.model.VideoListData
import app.topic.rank2.VideoItemClickCallback
import app.topic2.TopicRepository
import app.tracking2.AnalyticsTracker
import org.json.JSONObject
import video.screen.VideoFeedController

class TopicItemClickListener(private val fragment: TopicCentreFragment) : VideoItemClickCallback {

    override fun onItemClick(position: Int, model: VideoItemData) {
        // Each tap builds a new source, so both load flags start false and the page sequence
        // starts over.
        fragment.video.setPlayerState(FeaturedVideosSource(position, fragment))
        // index and inRealtime take their defaults (mask 8 | 16).
        VideoFeedController.DefaultArgs.configureWithDefaults(
            fragment.video,
            fragment.requireContext(),
            position,
            false,
            0,
            24
        )
        val json = JSONObject()
        json.put("channel", "selected")
        // Position and item code are joined by a semicolon, so position 3 with code abc gives
        // 3;abc.
        json.put("remarks", "$position;${model.code}")
        json.put("page_title", "topicList")
        json.put("element_name", "click")
        AnalyticsTracker.queue.track("element_click", json)
    }

    class FeaturedVideosSource(position: Int, private val fragment: TopicCentreFragment) : AdSource {
        override val tag2: String = "topicCentre@featuredVideos"


        private var firstLoad = false
        private var secondLoad = false
        /**
         * This is always false, whatever the load flags hold.
         */
        override val hasMore: Boolean
            get() = false

        /**
         * The page argument is only echoed back. Which list is returned depends on the firstLoad
         * and secondLoad flags, which move the source through its three stages in call order.
         */
        override suspend fun fetchPage(page: Int, pageSize: Int): VideoListData {
            if (!firstLoad) {
                firstLoad = true
                return VideoListData(page, fragment.viewBinding.featuredVideosView.videoSource.content)
            } else {
                if (secondLoad) {
                    return VideoListData(page, emptyList())
                } else {
                    secondLoad = true
                    val content = fragment.viewBinding.featuredVideosView.videoSource.content
                    val codeList = content.map {
                        it.code
                    }
                    val featuredData = TopicRepository.fetchFeaturedList()
                    // drop featured items that are already shown in the first page
                    return VideoListData(page, featuredData.list.filter {
                        // Codes are compared against the on-screen list as it is on this second
                        // call, not as it was on the first.
                        !codeList.contains(it.code)
                    })
                }
            }

        }
    }
}
