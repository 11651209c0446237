/*
 * Drives a vertical video feed in MVI style. handleIntent takes each intent, changes the in-memory
 * items list or the position counters, and answers the view through sendEffect. Loading goes
 * through loadVideo, which lets at most one loadJob run and hands the work to RequestNewDataBlock.
 * Follow and like changes reported by the two shared controllers come back through observers
 * installed in init, and both controllers are destroyed in onCleared. Most item intents act on
 * items[currentIndex], and they do nothing when that index is out of range.
 */
package com.albevo.music.modules.video.impl

import app.content.model.copy
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.ads9.AdRequester
import com.albevo.music.modules.video.impl.repository.VideoFeedApi
import app.content.model.AdSource
import app.content.model.BasicInfo
import app.content.model.FeedController
import app.content.model.SortOrder
import app.content.model.VideoDetail
import app.content.model.VideoInfo
import app.content.model.VideoItemData
import app.content.model.VideoListData
import app.di.AppHelper
import follow.FollowManager
import follow.FollowRequestManager
import follow.IgnoreErrorCallback
import video.overlay.TimeAndCountFormatter as CountFormatter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel
import app.persist.PersistentManager
import social.profile.ProfileFragmentHost
import repository.ApiResponse
import settings.AppConfig
import app.follow.FollowSharer
import app.follow.LikeSharer
import app.video.coroutines.showRewardTipsCoroutine
import app.video.coroutines.BlockedUsersChangedCoroutine
import app.video.coroutines.ConfirmDeleteJob
import app.video.coroutines.VideoEvent
import app.video.coroutines.VideoViewState
import cache.AppUtils
import app.video.coroutines.FollowStateUpdater
import app.video.coroutines.InsertVideoFlow
import kotlin.jvm.internal.Ref
import app.video.coroutines.RequestNewDataBlock
import app.video.coroutines.videoBlockCoroutine
import app.video.coroutines.VideoEffect
import app.video.coroutines.VideoEffect as VideoIntent
import app.video.coroutines.VideoListStateProvider
import app.video.coroutines.VideoPlayStateUpdater
import app.video.coroutines.VideoServiceProvider
import app.video.coroutines.VideoState
import cache.AppUtils.isLiked
import java.io.Serializable
import java.util.UUID

class VideoViewModel2(
    profile: ProfileFragmentHost,
    feedSharer: FollowSharer,
    detailSharer: LikeSharer,
) : MviViewModel<MVIIntent, MviState, MviEffect>() {
    /**
     * Must be assigned before loadVideo or cacheIfNeeded runs, because both read it; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var dataPump: AdSource
    /**
     * loadVideo sets this back to 0 only on a forced load while dataPump still reports more data.
     */
    var pageNumber: Int = 0
    /**
     * Every item-level intent reads or replaces items[currentIndex], and nearly all of them first
     * check items.size > currentIndex.
     */
    var currentIndex = 0
    var player: AdRequester? = null
        private set
    var lastPreloadIndex = 0
    /**
     * With the default 0, any forward move past lastPrefetchIndex sends Ready. For example,
     * lastPrefetchIndex 3 and position 4 give 4 - 3 = 1 >= 0.
     */
    var prefetchDistance = 0
    var lastPrefetchIndex = 0
    /**
     * Holds the single running load; loadVideo checks it so that a second load is dropped, or the
     * first is cancelled when forced.
     */
    var loadJob: Job? = null
    val profile: ProfileFragmentHost = profile
    val feedController: FollowManager = feedSharer
    val detailController: FollowRequestManager = detailSharer
    var autoLoadEnabled = true
    val initialState = lazy(VideoServiceProvider.INSTANCE)
    val items = ArrayList<VideoItemData>()
    /**
     * Set when Exit raises the comment count. A later Like intent reads it, calls checkLoginState
     * once and clears it.
     */
    var needsRefresh = false

    val pendingRequests = LinkedHashMap<String, android.view.View>()
    val responseCache = LinkedHashMap<String, app.ads9.FeedAdExtra>()

    init {
        // Follow and like changes from the shared controllers are routed back into this model
        // through these updater objects.
        feedSharer.observer = FollowStateUpdater(this) as (String, follow.FollowState) -> Unit
        detailSharer.observer = VideoPlayStateUpdater(this) as (String, Boolean) -> Unit
    }

    override fun onCleared() {
        super.onCleared()
        feedController.destroy()
        detailController.destroy()
    }

    override fun handleIntent(intent: MVIIntent) {
        when (intent) {
            is VideoIntent.PageSelected -> {
                val position = intent.position
                // Ask for more data once the user has moved at least 9 items further
                if (position > lastPreloadIndex && position - lastPreloadIndex >= 9) {
                    // For example, with lastPreloadIndex 0, position 9 sends Reset and moves the
                    // mark to 9, so the next Reset needs position 18 or beyond. Moving backwards
                    // never resends.
                    lastPreloadIndex = position
                    sendEffect { VideoEvent.Reset.INSTANCE }
                }
                if (position > lastPrefetchIndex && position - lastPrefetchIndex >= prefetchDistance) {
                    lastPrefetchIndex = position
                    sendEffect { VideoEvent.Ready.INSTANCE }
                }
            }
            is VideoIntent.RequestNewData -> loadVideo(this, intent.videoId ?: "", intent.extra)
            is VideoIntent.Share -> sendEffect { VideoEvent.Played.INSTANCE }
            is VideoIntent.Skip -> removeCurrent()
            is VideoIntent.Close -> toggleLike()
            is VideoIntent.Mute -> {
                // The current item's code is passed to the block coroutine; a null code becomes an
                // empty string.
                if (items.size > currentIndex) {
                    val code = items[currentIndex].code
                    viewModelScope.launch { videoBlockCoroutine(code ?: "", this@VideoViewModel2) }
                }
            }
            is VideoIntent.Refresh -> {
                // Likes only an item that is not yet liked, so a repeated Refresh cannot undo the
                // like through toggleLike.
                if (items.size > currentIndex && !isLiked(items[currentIndex])) {
                    toggleLike()
                }
            }
            is VideoIntent.Reload -> {
                if (items.size > currentIndex) {
                    val uid = items[currentIndex].publisherUidOrEmpty
                    // Follows the current item's publisher, with errors swallowed by
                    // IgnoreErrorCallback, and then runs the channel check in checkLoginState.
                    feedController.changeFollowState(uid, true, IgnoreErrorCallback.INSTANCE as (Throwable) -> Unit)
                    checkLoginState(this)
                }
            }
            is VideoIntent.AvatarClicked -> sendEffect { VideoEvent.AvatarClicked(intent.videoItemData) }
            is VideoIntent.InsertVideo -> {
                val code = intent.contentID
                val extra = intent.extra
                val insertIndex = currentIndex + 1
                var existingIndex = -1
                // Linear scan for the first item with the same code. If one is found, the view
                // scrolls to it and nothing new is inserted.
                for ((index, item) in items.withIndex()) {
                    if (item.code == code) {
                        existingIndex = index
                        break
                    }
                }
                if (existingIndex > -1) {
                    Log.e("VideoViewModel2", "=======\u5217\u8868\u6709code\u4e86")
                    sendEffect { VideoEvent.ScrollToIndex(existingIndex, extra) }
                    return
                }
                // With an empty list, currentIndex + 1 would be past the end, and add would throw
                // IndexOutOfBoundsException.
                if (items.size == 0) {
                    return
                }
                // Show a placeholder right after the current item until the details arrive
                items.add(insertIndex, VideoItemData.placeholder(code))
                // The effect goes out before InsertVideoFlow starts, and the flow gets the same
                // insertIndex, so it can replace the placeholder at that slot.
                sendEffect { VideoEvent.InsertedVideo(insertIndex, extra) }
                viewModelScope.launch { InsertVideoFlow(code, this@VideoViewModel2, insertIndex, extra).run() }
            }
            is VideoIntent.NotifyFollowStatusChanged -> {
                var changed = false
                // Items whose publisherUid is null get isFollowed reset to 0. The list is
                // refreshed once after the loop, and only if some item changed.
                for ((index, item) in items.withIndex()) {
                    if (item.publisherUid == null) {
                        if (items.size <= currentIndex) {
                            return
                        }
                        val current = items[index]
                        if (item.isFollowed != 0) {
                            items[index] = current.copy(isFollowed = 0)
                            changed = true
                        }
                    }
                }
                if (changed) {
                    notifyListChanged()
                }
            }
            is VideoIntent.Cancel -> sendEffect { VideoEvent.Paused.INSTANCE }
            is VideoIntent.Exit -> {
                if (items.size > currentIndex) {
                    val item = items[currentIndex]
                    val basic = item.basicInfoOrDefault
                    // The item and its basic info are copied rather than changed in place, then
                    // the whole slot is replaced.
                    items[currentIndex] =
                        item.copy(basicInfo = basic.copy(comments = CountFormatter.increaseCount(basic.comments)))
                    notifyListChanged()
                    // Marks that the raised count should lead to a checkLoginState call on the
                    // next Like intent.
                    needsRefresh = true
                }
            }
            is VideoIntent.DeletedComment -> {
                val delta = intent.count
                if (items.size > currentIndex) {
                    val item = items[currentIndex]
                    val basic = item.basicInfoOrDefault
                    items[currentIndex] =
                        item.copy(basicInfo = basic.copy(comments = CountFormatter.decreaseCount(delta, basic.comments)))
                    notifyListChanged()
                }
            }
            is VideoIntent.Play -> sendEffect { VideoEvent.Completed.INSTANCE }
            is VideoIntent.Download -> {
                val downloader = intent.downloader
                if (items.size > currentIndex) {
                    val item = items[currentIndex]
                    // Downloads the first video URL of the current item under its title. The
                    // returned value is treated as a Result carrying a Long.
                    @Suppress("UNCHECKED_CAST") val result = downloader.buildPayload(AppHelper.getApplication(), item.videoInfoOrPlaceholder[0].url, item.basicInfoOrDefault.title, null, false) as Result<Long>
                    val error = result.exceptionOrNull()
                    if (error != null) {
                        Log.e("VideoViewModel2", "doDownload: ", error)
                        // On failure, the error is logged and passed to the view. On success, the
                        // Long and the share info built from the item go out in Downloading.
                        sendEffect { VideoEvent.DownloadError(error) }
                    } else {
                        sendEffect { VideoEvent.Downloading(result.getOrThrow(), AppUtils.toShareInfo(item)) }
                    }
                }
            }
            is VideoIntent.ClearCache -> {
                if (items.size > currentIndex) {
                    // The item is taken out before ConfirmDeleteJob starts, and no list-changed
                    // effect is sent here.
                    val item = items.removeAt(currentIndex)
                    viewModelScope.launch { ConfirmDeleteJob(this@VideoViewModel2, item).run() }
                }
            }
            is VideoIntent.Resume -> {
                if (autoLoadEnabled) {
                    viewModelScope.launch { showRewardTipsCoroutine(this@VideoViewModel2) }
                }
            }
            is VideoIntent.PullDownRefresh -> loadVideo(this, force = true, onFinish = intent.onFinish)
            is VideoIntent.Expand -> checkLoginState(this)
            is VideoIntent.Pause -> sendEffect(VideoListStateProvider(this, true, true))
            is VideoIntent.Like -> {
                if (needsRefresh) {
                    checkLoginState(this)
                    needsRefresh = false
                }
            }
            is VideoIntent.Initial -> player = intent.btAd
            is VideoIntent.RemoveInvalidItem -> {
                // intent.position must be a valid index, because removeAt is called without a
                // range check.
                items.removeAt(intent.position)
                notifyListChanged()
            }
            is VideoIntent.Collapse -> {
                viewModelScope.launch { BlockedUsersChangedCoroutine(this@VideoViewModel2).run() }
            }
        }
    }

    /**
     * Does nothing when currentIndex is out of range.
     */
    fun toggleLike() {
        if (items.size <= currentIndex) {
            return
        }
        val item = items[currentIndex]
        // Asks for the opposite of the item's current liked state; the callback runs the channel
        // check in checkLoginState.
        detailController.requestFollowState(item.codeOrEmpty, !isLiked(item)) { checkLoginState(this) }
    }

    fun removeCurrent() {
        if (items.size <= currentIndex) {
            return
        }
        // currentIndex is left as it is, so the next item moves into the current slot. An emptied
        // list sends Stopped instead of a list refresh.
        items.removeAt(currentIndex)
        if (items.isEmpty()) {
            sendEffect { VideoEvent.Stopped.INSTANCE }
        } else {
            notifyListChanged()
        }
    }

    override fun createInitialState(): MviState {
        return VideoViewState(VideoState.Initial.INSTANCE)
    }

    fun itemsSnapshot(): List<VideoItemData> {
        // Returns a new list, so coroutines that read it are not affected by later changes to
        // items.
        return items.toList()
    }

    /** Saves the current items through the data pump when it keeps a cache (a FeedController). */
    fun cacheIfNeeded() {
        // Only a FeedController can take the items. For any other dataPump this returns without
        // doing anything.
        val controller = dataPump as? FeedController ?: return
        viewModelScope.launch { controller.appendItems(itemsSnapshot()) }
    }

    fun notifyListChanged() {
        // The Loading effect is used here as the signal that the list has changed.
        sendEffect { VideoEvent.Loading.INSTANCE }
    }

    companion object {
        @JvmStatic
        fun loadVideo(
            model: VideoViewModel2,
            videoId: String = "",
            extra: Bundle? = null,
            force: Boolean = false,
            onFinish: (() -> Unit)? = null
        ) {
            // Single-flight rule: while a job is active, a normal call returns at once, and a
            // forced call cancels the job and starts over.
            val currentJob = model.loadJob
            if (currentJob != null && currentJob.isActive) {
                if (!force) return
                model.loadJob?.cancel()
            }

            // Paging restarts from 0 only when both flags hold. A forced load from a source with
            // no more data keeps the current page number.
            if (model.dataPump.hasMore && force) {
                model.pageNumber = 0
            }
            var showLoading = false
            // The loading indicator is requested only for an empty list fed by a FeedController
            // whose sortOrder is not SortOrder.Empty.
            if (model.items.isEmpty() && model.dataPump is FeedController) {
                val controller = model.dataPump as? FeedController
                if (controller?.sortOrder != SortOrder.Empty.INSTANCE) {
                    showLoading = true
                }
            }
            // The flag is wrapped in a BooleanRef so the block can read and change it while it
            // runs.
            model.loadJob = model.viewModelScope.launch(
                block = { RequestNewDataBlock(model, videoId, extra, force, onFinish, Ref.BooleanRef().also { it.element = showLoading }).invoke() }
            )
        }

        @JvmStatic
        fun checkLoginState(model: VideoViewModel2) {
            // Sends the non-paused state provider only when the persisted AppConfig channel equals
            // "a"; for any other channel nothing happens.
            if (PersistentManager.InstanceHolder.instance
                    .getPersistent(AppConfig::class.java).channel == "a"
            ) {
                model.sendEffect(
                    VideoListStateProvider(
                        model,
                        false,
                        false
                    )
                )
            }
        }

        @JvmStatic
        suspend fun prependVideoDetail(model: VideoViewModel2, videoList: VideoListData, s: String?): Serializable {
            // A null or empty id returns the list unchanged and makes no request.
            if (s.isNullOrEmpty()) {
                return videoList
            }
            // Fetches the detail for id s and, on code 0, puts its videoInfo at the front of a
            // copied list. Any other code returns the input list as it is.
            val resp = AppHelper.getRetrofitClient().create(VideoFeedApi::class.java).videoDetail(s)
            return if (resp.code == 0) {
                val info = (resp.data as VideoDetail).videoInfo

                val list = videoList.videoList.toMutableList()
                list.add(0, info)
                videoList.copy(videoList = list)
            } else videoList
        }

        @JvmStatic
        fun refreshItemsWithUrl(model: VideoViewModel2, videoList: VideoListData, str: String?): VideoListData {
            // Non-ad items only get their channel set to str, while every ad item is replaced by a
            // new VideoItemData.
            return videoList.copy(videoList = videoList.videoList
                    .map { item ->
                        if (item.adInfo == null) {
                            item.copy(channel = str)
                        } else {
                            // Ad entries are turned into a regular feed item built from the ad's data
                            VideoItemData(
                                UUID.randomUUID().toString(),
                                "520447",
                                "",
                                "",
                                0,
                                "1",
                                0,
                                "",
                                "",
                                BasicInfo(
                                    0,
                                    "",
                                    item.adInfo?.like ?: "",
                                    "",
                                    item.adInfo?.comment ?: ""
                                ),
                                listOf(
                                    VideoInfo(
                                        item.adInfo?.audio ?: "",
                                        item.adInfo?.audio ?: "",
                                        item.adInfo?.audio ?: "",
                                        "",
                                        "1280",
                                        "2",
                                        item.adInfo?.duration ?: "200"
                                    )
                                ),
                                "",
                                null,
                                item.adInfo,
                                null,
                                0
                            )
                        }
                    })
        }
    }
}
