/*
 * Loads pages of the "follow" video feed for an AdSource consumer. Each call fetches one page,
 * removes blocked videos, and replaces an empty result with a single placeholder item. The
 * placeholder type depends on the cursor.
 */
package app.video.follow

import app.content.model.copy
import app.content.model.AdSource
import app.content.model.VideoItemData
import app.content.model.VideoListData
import app.di.AppHelper
import app.video.coroutines.VideoBlockList
import com.albevo.music.modules.video.impl.repository.VideoFeedApi

class FollowDataPump : AdSource {

    override val tag2 = "follow"

    /**
     * This is always true, so the end of the feed is signalled by the placeholder item and not by
     * this flag.
     */
    override val hasMore = true

    override suspend fun fetchPage(page: Int, cursor: Int): VideoListData {
        // The API instance is obtained through h_2.c and cast to VideoFeedApi.
        val api = android.support.v4.media.session.h_2.c(VideoFeedApi::class.java) as VideoFeedApi
        // Requests at most 6 items for the "follow" tag at the given page.
        val response = api.videoFeed(tag2, page, 6)
        var videoListData = AppHelper.unwrapResult(response)

        // 过滤掉已屏蔽的视频
        if (VideoBlockList.INSTANCE.blockVideoIds2.isNotEmpty()) {
            // Items whose code is in the block list are dropped; for example, 6 returned with 2
            // blocked leaves 4. Filtering can empty a non-empty page.
            videoListData = videoListData.copy(
                videoList = videoListData.videoList.filter { videoItem ->
                    !VideoBlockList.INSTANCE.blockVideoIds2.contains(videoItem.code)
                })
        }

        // 如果没有视频, 放一个特殊状态
        if (videoListData.videoList.isEmpty()) {
            val lst = videoListData.videoList.toMutableList()
            // A zero cursor means nothing is shown yet, so the NO_FOLLOW placeholder is used. Any
            // other cursor uses WATCHED_ALL. Either way the page ends up with exactly one item.
            if (cursor == 0) {
                lst.add(VideoItemData.Factory.createPlaceholder(VideoItemData.Companion, null, VideoItemData.EmptyType.NO_FOLLOW, 1))
            } else {
                lst.add(VideoItemData.Factory.createPlaceholder(VideoItemData.Companion, null, VideoItemData.EmptyType.WATCHED_ALL, 1))
            }
            videoListData = videoListData.copy(videoList = lst)
        }

        return videoListData
    }
}
