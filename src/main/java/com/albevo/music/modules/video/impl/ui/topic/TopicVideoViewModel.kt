package com.albevo.music.modules.video.impl.ui.topic

import app.content.model.copy
import androidx.lifecycle.viewModelScope
import com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel
import app.dispatch.SyncList
import download.NavigationHelper
import com.albevo.music.foundation.http.BusinessException
import feed.FeedSource
import app.follow.FollowSharer
import app.follow.LikeSharer
import handler.FollowHandler
import handler.LikeHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import app.content.model.TopicHeaderData
import app.player.PlayerHost
import profile.ProfileBridge
import share.ShareHelper
import sharing.ShareHandler
import social.profile.ProfileFragmentHost

class TopicVideoViewModel(
    feedSource: PlayerHost,
    playerConfig: SyncList,
    profile: ProfileFragmentHost,
    rose: ProfileBridge,
    playerSource: FollowSharer,
    statusRepository: LikeSharer,
    shareHelper: ShareHelper,
    downloader: NavigationHelper
) : BaseGaldeVelViewModel(feedSource, playerConfig, profile, rose, playerSource, statusRepository, shareHelper, downloader) {
    override val feedSource: FeedSource<*> = feedSource
    override val playerConfig: SyncList = playerConfig
    override val profile: ProfileFragmentHost = profile
    override val rose: ProfileBridge = rose
    override val followHandler: FollowHandler = playerSource
    override val likeHandler: LikeHandler = statusRepository
    override val shareHandler: ShareHandler = shareHelper
    override val downloader: NavigationHelper = downloader

    /**
     * Topic screens have no pull-to-refresh and need no login.
     */
    override val isRefreshable: Boolean = false
    override val isFeedEnabled: Boolean = true
    override val isHeaderShown: Boolean = true
    override val isLoginRequired: Boolean = false

    var topicHeader: TopicHeaderData = TopicHeaderData()

    override suspend fun retrieveExtraData(enableCache: Boolean) {
        // The header is fetched only when enableCache is true; otherwise topicHeader keeps its
        // current value.
        if (!enableCache) return

        // Awaiting suspends the caller until the IO call ends; a non-zero code throws
        // BusinessException out of await, leaving topicHeader unchanged.
        topicHeader = viewModelScope.async(Dispatchers.IO) {
            val response = feedApi.topicDetail(topicId)
            if (response.code != 0) {
                throw BusinessException(response.code, response.message)
            }
            response
        }.await().data
    }

    override fun loadFeed(enableCache: Boolean): Deferred<*> {
        // The id is taken before the coroutine starts, so ids follow call order rather than
        // completion order.
        val requestId = requestCounter.next()
        return viewModelScope.async(Dispatchers.IO) {
            feedApi.topicVideoList(topicId, enableCache, requestId)
        }
    }

    /**
     * Callers get a copy, not the held header instance.
     */
    fun getTopicHeaderCopy() = topicHeader.copy()
}
