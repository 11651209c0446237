/*
 * Loads one page of a channel's video feed and drops unwanted items before returning it as an
 * AdSource page. Results pass two filters in turn: first videos whose code is in blockVideoIds2,
 * then videos whose publisherUid is in the host's selectedIds.
 */
package app.video.channel

import app.content.model.copy
import android.support.v4.media.session.h_2
import app.di.AppHelper.Companion.unwrapResult
import app.content.model.AdSource
import app.content.model.VideoListData
import app.video.coroutines.VideoBlockList
import com.albevo.music.modules.video.impl.repository.VideoFeedApi
import social.profile.ProfileFragmentHost

class ChannelDataPump(val source: ProfileFragmentHost, val channel: String): AdSource {
    override val hasMore: Boolean = true
    override suspend fun fetchPage(page: Int, size: Int): VideoListData {
        val api = h_2.c(VideoFeedApi::class.java)
        // Requests six items for the given page, whatever size the caller asks for.
        val r = api.videoFeed(channel, page, 6)
        var w = unwrapResult(r)
        if (VideoBlockList.INSTANCE.blockVideoIds2.isNotEmpty()) {
            w = w.copy(videoList = w.videoList.filter { !VideoBlockList.INSTANCE.blockVideoIds2.contains(it.code) })
        }
        if (source.selectedIds.isNotEmpty()) {
            w = w.copy(videoList = w.videoList.filter { !source.selectedIds.contains(it.publisherUid) })
        }
        return w
    }

    /**
     * The channel string doubles as this source's tag.
     */
    override val tag2: String get() = channel
}
