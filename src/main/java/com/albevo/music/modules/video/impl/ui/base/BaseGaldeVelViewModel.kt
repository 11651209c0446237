/*
 * Keeps the video list of one feed page and turns the page's MVI intents into list changes,
 * network fetches, dialogs and like, follow and rose actions. Fetching runs through retrieveData,
 * which asks fetchAsync for a page, merges it in applyData and then reduces
 * TimelineState.Refreshed(0). Each list edit builds a new list and assigns it to videoListData
 * while holding the lock on this ViewModel, so edits made on the IO dispatcher do not interleave.
 * InitialEvent has to arrive before any fetch, because it sets channel and the follow and like
 * listeners. fragmentRefer has to be set before any dialog or toast can appear, and needLoginBlock
 * before a signed-out NeedLoginIntentEvent.
 */
package com.albevo.music.modules.video.impl.ui.base

import app.content.model.copy
import social.profile.ProfileFragmentHost
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.albevo.music.foundation.http.R
import com.albevo.music.modules.video.impl.repository.VideoFeedApi
import app.video.CommentInputWatcher
import app.video.VideoCommentPanel
import app.video.comment.CommentViewModel
import app.persist.PersistentManager
import app.di.AppHelper
import app.dispatch.SyncList as LocalStore
import download.NavigationHelper
import app.content.model.VideoItemData
import app.content.model.VideoListData
import follow.FollowManager
import follow.FollowRequestManager
import follow.IgnoreErrorCallback
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.media.VideoItemUtils
import cache.AppUtils
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel
import com.albevo.music.foundation.http.BusinessException
import video.player.VodPlayerController
import app.player.PlayerHost
import report.ReportOrBlockFragment
import profile.ProfileBridge
import settings.AppConfig
import cache.AppUtils as ShareService
import cache.AppUtils as ShareHelper
import app.follow.FollowSharer
import app.follow.LikeSharer
import app.galdevel.DoubleClickLikeAction
import app.galdevel.LaunchOnResumeAction
import app.galdevel.NoOpAction
import app.galdevel.OnClickCommentLaunch
import app.galdevel.OnClickCommentLoader
import app.galdevel.OnCommentSend
import app.galdevel.OnLikeClick
import app.galdevel.ReportOrBlockHandler
import app.galdevel.ResumeTargetUpdater
import app.galdevel.RetryPendingComment
import app.galdevel.TimelineState
import app.galdevel.UpdateFollowStateAction
import app.galdevel.UpdateLikedStateAction
import app.galdevel.VideoCardActions
import app.galdevel.VideoEvent
import app.galdevel.VideoListHost
import app.galdevel.GaldeVelUtilsKt
import app.galdevel.retrieveFeedListAction
import app.ui2.showFragmentToast
import app.video.list.PreloadQueue
import app.video.list.getPageTitle
import java.lang.ref.WeakReference
import app.share2.ShareSheetProvider
import sheet.ShareSheetProviderImpl

/**
 * Base ViewModel for the feed pages. Subclasses can override the open collaborators, the feature
 * switches (loop, song name, comments, full screen), and the fetchAsync and prepareData steps.
 */
open class BaseGaldeVelViewModel(
    player: VodPlayerController,
    localStore: LocalStore,
    profile: ProfileFragmentHost,
    rose: ProfileBridge,
    followSharer: FollowSharer,
    likeSharer: LikeSharer,
    shareHelper: ShareHelper,
    downloader: NavigationHelper
) : MviViewModel<MVIIntent, MviState, MviEffect>() {

    /**
     * The constructor arguments are exposed as open properties under their wider types, so
     * subclasses can substitute their own.
     */
    open val playerHost: PlayerHost<*> = player
    open val localStore: LocalStore = localStore
    open val profileHost: ProfileFragmentHost = profile
    open val profileBridge: ProfileBridge = rose
    open val followManager: FollowManager = followSharer
    /**
     * Likes are sent through this manager with requestFollowState, and its status listener is
     * UpdateLikedStateAction.
     */
    open val followRequestManager: FollowRequestManager = likeSharer
    open val shareHelper: ShareService = shareHelper
    open val downloader: NavigationHelper = downloader
    /**
     * InitialEvent assigns this. applyData reads it, so a fetch that starts before InitialEvent
     * throws UninitializedPropertyAccessException.
     */
    lateinit var channel: String
    /**
     * Starts with lastId 0 and no items. Writers replace the whole value rather than changing the
     * list in place.
     */
    var videoListData = VideoListData(0, emptyList())
    /**
     * Holds one CommentViewModel per video code, so reopening a video's comment panel reuses its
     * earlier state. Nothing in this class removes entries.
     */
    val commentViewModels = LinkedHashMap<String, CommentViewModel>()
    val pendingActions = LinkedHashMap<String, Any>()
    /**
     * Held weakly so that this ViewModel, which outlives the view, does not keep a destroyed
     * fragment in memory.
     */
    lateinit var fragmentRefer: WeakReference<Fragment>

    // The fragment reference is only set once the page is attached.
    val fragment: Fragment? get() = if (::fragmentRefer.isInitialized) fragmentRefer.get() else null
    var isPendingRefresh = false
    /**
     * True when the last fetched page had at least one item.
     */
    var hasMore = false
    /**
     * Loop mode: a video that played to its end starts over in place (the row then calls
     * onLoopPlay) instead of showing the replay screen.
     */
    open fun isLoopPlay(): Boolean = true
    /** Whether the rows show the song name (the item's first topic) under the description. */
    open fun isSongNameEnabled(): Boolean = true
    /** Whether the full-screen player shows the comment input bar. */
    open fun isCommentVisible(): Boolean = true
    /**
     * Guards against overlapping fetches. retrieveData sets it and clears it on both success and
     * failure.
     */
    var isRetrieving = false


    fun insertItem(videoItemData: VideoItemData) {
        flow {
            synchronized(this@BaseGaldeVelViewModel) {
                val list = videoListData.videoList.toMutableList()
                // Inserts the item after the one playing now. For example, with three items and
                // current index 1 the new item goes to index 2. When the player matches no item,
                // currentIndex is -1 and the item goes to index 0.
                list.add(currentIndex() + 1, videoItemData)
                videoListData = videoListData.copy(videoList = list.toList())
            }
            emit(Unit)
        }
            .flowOn(Dispatchers.IO)
            .onEach {
                // Runs on the collector's context (viewModelScope), not on IO. The empty catch
                // drops any failure without a state change.
                reduceState { TimelineState.Refreshed(0) }
            }
            .catch { }
            .launchIn(viewModelScope)
    }

    /**
     * Whether this page's list is the full-screen one: after a rose reward it then opens the
     * comments in a topic full-screen sheet instead of the page's own comment panel.
     */
    open fun isFullScreen(): Boolean = false

    /**
     * Called under the ViewModel lock from retrieveData. Each fetched video is tagged with the
     * page channel. A refresh replaces the list and a load-more appends to it. Items are queued
     * for preloading only while a fragment is attached and the page is non-empty.
     */
    open fun applyData(data: VideoListData, isRefresh: Boolean) {
        val videos = ArrayList<VideoItemData>()
        videos.addAll(data.videoList.map { video ->
            video.copy(channel = channel)
        })
        // An empty page sets this to false, which marks the end of the feed.
        hasMore = data.videoList.any()
        val merged = videoListData.videoList.toMutableList()
        val newList = if (isRefresh) {
            merged.clear()
            if (fragment != null && !videos.isEmpty()) {
                videos.size
                videos.forEach { PreloadQueue.enqueue(it) }
            }
            videos.toList()
        } else {
            if (fragment != null && !videos.isEmpty()) {
                videos.size
                videos.forEach { PreloadQueue.enqueue(it) }
            }
            videos.toList()
        }
        merged.addAll(newList)
        // Stores the page's lastId as the cursor for the next fetchAsync.
        videoListData = videoListData.copy(lastId = data.lastId, videoList = merged)
    }


    fun removeItem(videoItemData: VideoItemData) {
        flow {
            synchronized(this@BaseGaldeVelViewModel) {
                // minus drops only the first element equal to the given item. If none is equal,
                // the list is unchanged but Refreshed is still reduced.
                val items = videoListData.videoList.toMutableList().minus(videoItemData).toList()
                videoListData = videoListData.copy(videoList = items)
            }
            emit(Unit)
        }
            .flowOn(Dispatchers.IO)
            .onEach {
                reduceState { TimelineState.Refreshed(0) }
            }
            .catch { }
            .launchIn(viewModelScope)
    }

    fun retrieveData(
        isRefresh: Boolean,
        onFinish: () -> Unit
    ) {
        // A fetch is already running, so onFinish is called at once (for example to stop a
        // pull-to-refresh spinner) and no second request is started.
        if (isRetrieving) {
            onFinish.invoke()
            return
        }
        isRetrieving = true
        flow {
            // The request starts before prepareData, so subclass preparation overlaps the network
            // call. Awaiting afterwards ensures applyData sees both results.
            val deferred = fetchAsync(isRefresh)
            prepareData(isRefresh)
            val data = deferred.await()
            synchronized(this@BaseGaldeVelViewModel) { applyData(data, isRefresh) }
            emit(Unit)
        }
            .flowOn(Dispatchers.IO)
            .onEach {
                // On success the flag is cleared and onFinish is called before the state is
                // reduced.
                isRetrieving = false
                onFinish.invoke()
                videoListData.videoList.size
                reduceState { TimelineState.Refreshed(0) }
            }
            .catch { error ->
                isRetrieving = false
                onFinish.invoke()
                // Server errors show their own message. Any other failure, including a wrong
                // result type from fetchAsync, shows the generic network error. No toast appears
                // without an attached fragment.
                if (error is BusinessException) {
                    fragment?.showFragmentToast(error.errorMessage)
                } else {
                    fragment?.showFragmentToast(R.string.music_http_network_error)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Captures lastId before starting, so the paging cursor is the one in place when the call is
     * made, even if the list changes meanwhile.
     */
    open fun fetchAsync(isRefresh: Boolean): Deferred<VideoListData> {
        val lastId = videoListData.lastId
        return viewModelScope.async(Dispatchers.IO) {
            retrieveFeedListAction(this@BaseGaldeVelViewModel, isRefresh, lastId) as VideoListData
        }
    }

    /**
     * A hook that runs on IO while the fetch is in flight. It does nothing here.
     */
    open suspend fun prepareData(isRefresh: Boolean) {}

    fun updateItem(videoItemData: VideoItemData) {
        flow {
            synchronized(this@BaseGaldeVelViewModel) {
                // Replaces every item whose code matches. If none matches, the list keeps its
                // content and Refreshed is still reduced.
                videoListData = videoListData.copy(
                    videoList = videoListData.videoList.map { item ->
                        if (item.code == videoItemData.code) videoItemData else item
                    }
                )
            }
            emit(Unit)
        }
            .flowOn(Dispatchers.IO)
            .onEach {
                reduceState { TimelineState.Refreshed(0) }
            }
            .catch { }
            .launchIn(viewModelScope)
    }

    /**
     * Lets a host object hand out the page's ViewModel.
     */
    interface ModelOwner {
        fun getViewModel(): BaseGaldeVelViewModel
    }

    /**
     * The Retrofit service proxy is created once, when the ViewModel is constructed, from the
     * app's shared client.
     */
    val videoFeedApi: VideoFeedApi = AppHelper.getRetrofitClient().create(VideoFeedApi::class.java)
    /**
     * Holds the codes of items already reported as exposed. add returns false for a repeat, which
     * is how onItemExposed skips duplicates.
     */
    val exposedIds = LinkedHashSet<String>()
    /** How many times each video (by code) has played to its end on this page. */
    val playCounts = LinkedHashMap<String?, Int>()
    /**
     * Must be assigned before a NeedLoginIntentEvent arrives while signed out. Otherwise reading
     * it throws UninitializedPropertyAccessException.
     */
    lateinit var needLoginBlock: (VideoEvent.NeedLoginIntentEvent) -> Unit

    /**
     * Final, so subclasses cannot skip releasing both managers when the ViewModel is cleared.
     */
    final override fun onCleared() {
        super.onCleared()
        followManager.destroy()
        followRequestManager.destroy()
    }

    final override fun createInitialState(): MviState = TimelineState.Idle.INSTANCE

    override fun handleIntent(intent: MVIIntent) {
        when (intent) {
            is VideoEvent.InitialEvent -> {
                // The listeners are registered and channel is set before the first fetch, because
                // applyData tags every item with channel.
                followManager.setStateListener(UpdateFollowStateAction(this))
                followRequestManager.setStatusListener(UpdateLikedStateAction(this))
                channel = intent.channel
                retrieveData(true, NoOpAction.INSTANCE)
            }

            is VideoEvent.PullRefreshEvent -> retrieveData(true, intent.onFinish)
            VideoEvent.RefreshEvent.INSTANCE -> retrieveData(false, NoOpAction.INSTANCE)
            is VideoEvent.NeedLoginIntentEvent -> {
                // Any login state other than 1 counts as signed out and goes to needLoginBlock.
                // When signed in, the wrapped intent is handled as if it had been sent directly.
                if (AppHelper.getLoginState() != 1) {
                    needLoginBlock(intent)
                } else {
                    handleIntent(intent.intent)
                }
            }

            is VideoEvent.ClickLikeEvent -> {
                val video = intent.videoItemData
                val basic = video.basicInfoOrDefault
                // A tap toggles the like: it requests the opposite of the current liked state, and
                // OnLikeClick handles the result.
                followRequestManager.requestFollowState(
                    video.codeOrEmpty,
                    !AppUtils.isLiked(video),
                    OnLikeClick(video, this)
                )
            }

            is VideoEvent.DoubleClickEvent -> {
                val video = intent.videoItemData
                // A double tap only ever likes. On a video that is already liked it does nothing.
                if (AppUtils.isLiked(video)) return
                followRequestManager.requestFollowState(
                    video.codeOrEmpty,
                    true,
                    DoubleClickLikeAction(video, this)
                )
            }

            is VideoEvent.ClickCommentEvent -> {
                val video = intent.videoItemData
                fragment?.also { fragment ->
                    VideoCommentPanel().also {
                        val commentKey = video.codeOrEmpty
                        // The panel gets the cached CommentViewModel for this video code and is
                        // told to use the cache.
                        it.commentViewModel = commentViewModels.getOrPut(commentKey) {
                            CommentViewModel()
                        }
                        it.useCache = true
                        it.videoItemData = video
                        val rv = (fragment as? VideoListHost)?.getRecyclerView()
                        // Falls back to "details_card" when the fragment is not a VideoListHost or
                        // its list gives no title.
                        it.pageTitle = rv?.getPageTitle() ?: "details_card"
                        it.onAdded = OnClickCommentLoader(video, this)
                        it.onDeleted = OnClickCommentLaunch(video, this)
                        it.onReplay = ResumeTargetUpdater(it)
                        it.onShowReplay = LaunchOnResumeAction(it)
                        it.onDismissCallback = RetryPendingComment(video, this)
                    }.show(fragment.childFragmentManager, "TopicCommentFragment")
                }
            }

            is VideoEvent.ClickRoseEvent -> {
                val video = intent.videoItemData
                // byClick comes from the event. The automatic paths (follow, like, exposure) pass
                // false.
                GaldeVelUtilsKt.handleRoseClick(this, video, intent.byClick)
            }

            is VideoEvent.ClickAvatarEvent -> GaldeVelUtilsKt.followAuthor(intent.videoItemData, this)
            is VideoEvent.ClickNicknameEvent -> {
                val video = intent.videoItemData
                // enableDebug holds the server's click-name-jump switch (clickNameJumpAb).
                if (PersistentManager.InstanceHolder.instance.getPersistent(AppConfig::class.java).enableDebug) {
                    GaldeVelUtilsKt.followAuthor(video, this)
                }
            }

            is VideoEvent.ClickCommentEditEvent -> {
                val video = intent.videoItemData
                // Opens the comment input dialog, and OnCommentSend handles the text it produces
                // for this video.
                fragment?.also { fragment ->
                    CommentInputWatcher().also { dialog ->
                        dialog.onTextChanged = OnCommentSend(video, this)
                    }.show(fragment.childFragmentManager, CommentInputWatcher::class.java.name)
                }
            }

            is VideoEvent.ClickDownloadEvent -> GaldeVelUtilsKt.downloadVideo(intent.videoItemData, this)
            is VideoEvent.ClickReportEvent -> {
                val video = intent.videoItemData
                fragment?.also { fragment ->
                    ReportOrBlockFragment().also { dialog ->
                        dialog.callback = ReportOrBlockHandler(
                            video,
                            this@BaseGaldeVelViewModel,
                            "details_card"
                        )
                        // The dialog's callback is a ReportOrBlockHandler built for this video and
                        // this ViewModel, with "details_card" as its source.
                        dialog.show(fragment.childFragmentManager, "reportOrBlockFragment")
                    }
                }
            }

            is VideoEvent.ClickFollowEvent -> {
                val video = intent.videoItemData
                // Acts only when the publisher is not followed (0). It sends the follow request,
                // ignores any error, and then offers the rose reward automatically.
                if (video.isFollowed == 0) {
                    followManager.changeFollowState(
                        video.publisherUidOrEmpty,
                        true,
                        IgnoreErrorCallback.INSTANCE as (Throwable) -> Unit
                    )
                    GaldeVelUtilsKt.handleRoseClick(this, video, false)
                }
            }

            is VideoEvent.ClickShareEvent -> {
                // Opens the share panel only while a fragment is attached.
                fragment?.also { fragment ->
                    VideoCardActions(fragment, intent.videoItemData, this).showShareDialog()
                }
            }

            is VideoEvent.ReportSuccessEvent -> {
                // Removes the first item whose code matches the reported code. If none matches,
                // nothing happens.
                videoListData.videoList.firstOrNull { it.code == intent.code }
                    ?.also { removeItem(it) }
            }

            is VideoEvent.KeepScreenOnEvent -> fragment?.also {
                // The flag goes on the activity window. With no attached fragment or activity the
                // event is ignored.
                if (intent.on) {
                    it.activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                } else {
                    it.activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }

            is VideoEvent.ClickPlayEvent -> {
                // indexOf uses equality on a snapshot. A result of -1 means no scroll.
                val index = snapshot().videoList.indexOf(intent.videoItemData)
                if (index >= 0) {
                    (fragment as? VideoListHost)?.scrollToPosition(index)
                }
            }

            is VideoEvent.BackEvent -> {
                // Runs on the caller's thread under the same lock the list edits use. It drops
                // every item whose publisher is in the profile host's selected ids, then refreshes
                // at once.
                synchronized(this) {
                    videoListData = videoListData.copy(
                        videoList = videoListData.videoList.filter { video ->
                            !profileHost.selectedIds.contains(video.publisherUid)
                        }
                    )
                }
                reduceState { TimelineState.Refreshed(0) }
            }
        }
    }

    /**
     * A looped video finished one round and starts over: the round counts as a new exposure of the
     * item, so its exposure report (the rose reward check of onItemExposed) runs again.
     */
    fun onLoopPlay(videoItemData: VideoItemData) {
        // The code is removed first so that the add in onItemExposed succeeds again.
        exposedIds.remove(videoItemData.codeOrEmpty)
        onItemExposed(videoItemData)
    }

    /**
     * The full-screen player's end of a round (it always loops): counted in playCounts like the
     * list rows count theirs, then handled as a loop round.
     */
    fun onPlayCompleted(videoItemData: VideoItemData) {
        // The first completion stores 1 and the next stores 2. A null code is counted under the
        // null key.
        playCounts[videoItemData.code] = (playCounts[videoItemData.code] ?: 0) + 1
        onLoopPlay(videoItemData)
    }

    /**
     * The user liked the item (a tap or a double tap) or sent a comment on it: the rose reward is
     * offered automatically (not by a click), as after a follow.
     */
    fun likeVideo(videoItemData: VideoItemData) {
        GaldeVelUtilsKt.handleRoseClick(this, videoItemData, false)
    }

    /** Whether an account is signed in (login state 1), as NeedLoginIntentEvent checks it. */
    fun isLoggedIn(): Boolean = AppHelper.getLoginState() == 1

    /** The share sheet builder the page's share panels (VideoCardActions) open. */
    val shareInfo: ShareSheetProvider = ShareSheetProviderImpl()

    // Reports each item only the first time it is exposed.
    fun onItemExposed(videoItemData: VideoItemData) {
        // A code seen for the first time triggers an automatic rose check (byClick false). Later
        // calls for the same code do nothing until onLoopPlay clears it.
        if (exposedIds.add(videoItemData.codeOrEmpty)) {
            handleIntent(VideoEvent.ClickRoseEvent(videoItemData, false))
        }
    }

    /**
     * Matches the player's name against each item's play URL and returns the first match. It
     * returns -1 when no item matches.
     */
    fun currentIndex(): Int =
        videoListData.videoList.map { VideoItemUtils.getPlayUrl(it) }.indexOf(playerHost.name)


    /**
     * Throws IndexOutOfBoundsException when currentIndex returns -1 or the list is empty.
     */
    fun currentItem(): VideoItemData = videoListData.videoList[currentIndex()]
    /**
     * Returns a copy of the list data. ClickPlayEvent reads this to find an item's index.
     */
    fun snapshot(): VideoListData = videoListData.copy()
}
