/*
 * Adapts the shared video feed view model to a topic screen by fixing its playback flags, loading
 * the topic header and fetching feed pages on the IO dispatcher from the current cursor. The topic
 * id is the base class's channel. The header loaded in prepareData feeds both getTopicName and
 * topicHeaderCopy.
 */
package com.albevo.music.modules.video.impl.ui.topic

import app.content.model.copy
import androidx.lifecycle.viewModelScope
import com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel
import app.dispatch.SyncList
import download.NavigationHelper
import com.albevo.music.foundation.http.BusinessException
import video.player.VodPlayerController
import app.follow.FollowSharer
import app.follow.LikeSharer
import app.video.topic.FeedListFetcher
import app.content.model.VideoListData
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import app.content.model.TopicHeaderData
import app.player.PlayerHost
import profile.ProfileBridge
import cache.AppUtils as ShareHelper
import social.profile.ProfileFragmentHost

class TopicVideoViewModel(
    feedSource: VodPlayerController,
    playerConfig: SyncList,
    profile: ProfileFragmentHost,
    rose: ProfileBridge,
    playerSource: FollowSharer,
    statusRepository: LikeSharer,
    shareHelper: ShareHelper,
    downloader: NavigationHelper
) : BaseGaldeVelViewModel(feedSource, playerConfig, profile, rose, playerSource, statusRepository, shareHelper, downloader) {
    /**
     * The constructor arguments are republished as public properties, with playerSource exposed as
     * followHandler and statusRepository as likeHandler.
     */
    val feedSource: VodPlayerController = feedSource
    val playerConfig: SyncList = playerConfig
    val profile: ProfileFragmentHost = profile
    val rose: ProfileBridge = rose
    val followHandler: FollowSharer = playerSource
    val likeHandler: LikeSharer = statusRepository
    val shareHandler: ShareHelper = shareHelper
    override val downloader: NavigationHelper = downloader

    /**
     * Topic screens show the replay screen at a video's end instead of looping.
     */
    override fun isLoopPlay(): Boolean = false
    override fun isSongNameEnabled(): Boolean = true
    override fun isCommentVisible(): Boolean = true
    override fun isFullScreen(): Boolean = false

    /**
     * Holds a default header until prepareData replaces it, so readers before then get an empty
     * name.
     */
    var topicHeader: TopicHeaderData = TopicHeaderData()

    override suspend fun prepareData(enableCache: Boolean) {
        // With caching disabled the header is not requested and keeps whatever value it held.
        if (!enableCache) return

        // The call suspends until the IO request finishes. A non-zero code becomes a
        // BusinessException that await rethrows out of prepareData, and a payload that is not a
        // TopicHeaderData fails the cast.
        topicHeader = viewModelScope.async(Dispatchers.IO) {
            val response = videoFeedApi.topicDetail(getTopicId())
            if (response.code != 0) {
                throw BusinessException(response.code, response.message)
            }
            response
        }.await().data as TopicHeaderData
    }

    /**
     * Returns at once without waiting; the caller's await yields the page or rethrows the
     * fetcher's failure.
     */
    override fun fetchAsync(enableCache: Boolean): Deferred<VideoListData> {
        // The cursor is taken before the coroutine starts, so the request uses the lastId of the
        // moment of the call.
        val lastId = videoListData.lastId
        return viewModelScope.async(Dispatchers.IO) {
            FeedListFetcher(this@TopicVideoViewModel, enableCache, lastId).fetch() as VideoListData
        }
    }

    /** The topic of this screen: the channel InitialEvent set. */
    fun getTopicId(): String = channel

    /**
     * Returns an empty string while the header has no name, for example before prepareData has
     * run.
     */
    fun getTopicName(): String = topicHeader.name ?: ""

    /**
     * Computed through TopicHeaderData.copyOf on every read rather than stored.
     */
    val topicHeaderCopy get() = TopicHeaderData.copyOf(topicHeader)
}
