/*
 * Loads and holds one profile video list, either a user's own works or liked videos, for self or
 * another user, and feeds it to the screen state and to a full-screen player through the AdSource
 * methods. An Initial intent has to come first, because it sets the user id, list mode, owner flag
 * and player controller that every later load reads. Pages come from ProfileApi on the IO
 * dispatcher and go through AdFeedMapper. The result is kept in videoListWrapper, which is the
 * shared cursor for the next page, for click lookups and for ad slot updates. Ad slots in a
 * requested index range are loaded on demand, and their views are reported as shown when the model
 * is cleared.
 */
package com.albevo.music.modules.profile.ui.video

import android.util.Log
import android.util.SparseArray
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.ads9.AdRequester as BtAd
import app.content.model.AdSource
import app.content.model.VideoListData
import app.di.AppHelper
import app.follow.FollowSharer
import app.follow.LikeSharer
import app.persist.PersistentManager
import app.profile.ads.AdLoadResultHandler
import app.profile.ads.NoOpAction
import app.profile.ads.ProfileVideoEvent
import app.profile.ads.ProfileVideoState
import app.profile.ads.UpdateFollowStateCallback
import app.profile.ads.UpdateLikeStateCallback
import app.profile.ads.updateVideoList
import app.profile.model2.copy
import dialog.MviEffect
import video.screen.VideoFeedController
import app.profile.model2.AdItemData
import app.profile.model2.ProfileVideoListModelWrapper
import app.publish.error.WrappedError
import settings.AppConfig
import com.albevo.music.modules.profile.`R$layout`
import com.albevo.music.modules.profile.repository.ProfileApi
import app.content.model.VideoItemData
import dialog.MVIIntent
import dialog.MviViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import mapper.AdFeedMapper
import profile.model.ProfileVideoList
import profile.model.VideoItem
import model.toVideoItemData
import repository.ApiResponse
import java.lang.ref.WeakReference
import video.screen.VideoFeedController as VideoFeedApi

class ProfileVideoViewModel(
    private val followSharer: FollowSharer,
    private val likeSharer: LikeSharer,
    private val btAd: BtAd,
) : MviViewModel<MVIIntent, ProfileVideoState, MviEffect>(), AdSource {
    /**
     * Current list and paging cursor. Only setPageState replaces it, and replacing it does not by
     * itself change the UI state.
     */
    var videoListWrapper: ProfileVideoListModelWrapper? = null
    private var otherUser: Boolean = false
    /**
     * 0 selects the works endpoints and the "createStream" ad scene. Any other value selects the
     * liked list and "likeStream".
     */
    var listMode = 0
    /**
     * Guards only refresh loads. Non-refresh loads neither check nor set it, though their
     * completion clears it.
     */
    private var loading = false
    private var feed: VideoFeedApi? = null
    var fragmentRef: WeakReference<Fragment>? = null
    private var userId = ""
    /**
     * Views whose tags hold ad objects. They are reported as shown in onCleared and handed to
     * AdFeedMapper on every load.
     */
    val viewTags = SparseArray<View>()
    /**
     * Read once at construction and passed as the cache key to every ad call.
     */
    val cacheTag: String = PersistentManager.InstanceHolder.instance.getPersistent(AppConfig::class.java).language
    /** The ad requester this model reports shown ads to (AdLoadResultHandler reports a replaced view's ad). */
    val adManager: BtAd get() = btAd
    var refreshCallback: () -> Unit = NoOpAction.INSTANCE as () -> Unit;
    private val active:Boolean = true
    /**
     * Registers callbacks on both sharers so follow and like changes made elsewhere reach this
     * model. onCleared destroys the sharers again.
     */
    init {
        followSharer.observer = UpdateFollowStateCallback(this) as (String, follow.FollowState) -> Unit
        likeSharer.observer = UpdateLikeStateCallback(this) as (String, Boolean) -> Unit
    }


    override fun createInitialState(): ProfileVideoState {
        return ProfileVideoState(null, true)
    }

    override fun onCleared() {
        super.onCleared()
        followSharer.destroy()
        likeSharer.destroy()
        feed?.setPlayerState(null)

        // 上报广告显示
        val speArray: SparseArray<View> = viewTags
        // Each stored view with a non-null tag is reported once, and then the array is emptied so
        // nothing is reported twice.
        for (i in 0 until speArray.size()) {
            val tempAdItem: Any? = speArray.valueAt(i).tag
            tempAdItem?.let {
                btAd.reportShow(
                    it,
                    cacheTag
                )
            }
        }
        viewTags.clear()

    }

    override fun handleIntent(intent: MVIIntent) {
        when (intent) {
            // Non-refresh load: the list is kept and the request continues from the current
            // lastId, which fetches the page after what is already loaded.
            ProfileVideoEvent.PauseEvent.INSTANCE -> {
                retrieveVideoModel(false)
            }

            // Refresh load: the list is cleared first, so the request starts again from lastId 0.
            ProfileVideoEvent.ResumeEvent.INSTANCE -> {
                retrieveVideoModel(true)
            }

            is ProfileVideoEvent.ClickItem -> {
                videoListWrapper?.toVideoListModel()?.videoList?.let { original ->
                    feed?.let { module ->
                        module.setPlayerState(this)
                        // The start index is the clicked code's position in the loaded list, or -1
                        // if it is missing. The flag is true only for the user's own works list.
                        VideoFeedController.DefaultArgs.configureWithDefaults(
                            module, intent.context,
                            original.map { it.code }.indexOf(intent.videoModel.code),
                            !otherUser && listMode == 0, 0, 24
                        )
                    }
                }
            }

            is ProfileVideoEvent.Initial -> {
                listMode = intent.profileVideoType
                userId = intent.uid
                otherUser = intent.isOther
                feed = intent.videoModule
                retrieveVideoModel(true)
            }

            is ProfileVideoEvent.RefreshAd -> {
                val first = intent.fromIndex
                val last = intent.toIndex
                // Example: fromIndex 2 and toIndex 4 need at least 5 items and visit indices 2, 3
                // and 4. A shorter or null list makes this a no-op.
                if (first < 0 || last < 0) return
                val videoList = videoListWrapper?.itemList
                // toIndex is inclusive, so the sublist runs to toIndex + 1. This guard requires the
                // list to be longer than toIndex.
                if ((videoList?.size ?: 0) <= last) return
                videoList?.subList(first, last + 1)?.forEach {
                    val data = it.adItemData
                    // Only slots in state 0 are requested. They are switched to 1 before the
                    // request, so a repeated RefreshAd over the same range does not request them
                    // again.
                    if (data?.adLoadState == 0) {
                        // No request is made while the fragment is gone, and the slot then stays
                        // at 0.
                        fragmentRef?.get()?.let {
                            updateVideoItem(
                                data.copy(adLoadState = 1),
                                false
                            )
                            btAd.requestBannerAd(
                                "rd_feed_ad",
                                if (listMode == 0) "mine;createStream;;" else "mine;likeStream;;",
                                cacheTag,
                                `R$layout`.music_profile_video_ad_layout,
                                AdLoadResultHandler(this, data) as (Result<Any?>) -> Unit
                            )
                        }
                    }
                }
            }

            is ProfileVideoEvent.UpdateVideoList -> {
                val data = intent.videoListData;
                updateVideoList(data)
            }

            is ProfileVideoEvent.RetryEvent -> {
                // Sets slots in state 2 back to 0 so the next RefreshAd requests them again. Only
                // the stored wrapper changes, not the UI state.
                val editList =
                    videoListWrapper?.copy(itemList = videoListWrapper?.itemList?.map {
                        val innerItem =
                            it.adItemData?.copy(adLoadState = if (it.adItemData.adLoadState == 2) 0 else it.adItemData.adLoadState)
                        it.copy(adItemData = innerItem)
                    } ?: emptyList())
                setPageState(editList)
            }

            else -> { /* intentionally empty */
            }
        }
    }

    /**
     * Chooses the endpoint from listMode and otherUser and pages 20 items from the captured
     * lastId. It publishes the result, and errors are turned into a wrapper that carries them.
     */
    private fun retrieveVideoModel(refresh: Boolean) {
        if (refresh) {
            if (loading) return
            loading = true
            setPageState(null)
        }
        viewModelScope.launch {
            // Read before the flow starts. After a refresh cleared the list this is 0, so the
            // first page is requested.
            val lastId = videoListWrapper?.lastId ?: 0
            flow {
                val profileApi = AppHelper.getRetrofitClient().create(
                    ProfileApi::class.java
                )

                if (listMode == 0) {
                    if (otherUser) {
                        emit(
                            profileApi.otherOpuses(
                                userId,
                                lastId,
                                20
                            )
                        )
                    } else {
                        // Without a user id, the own lists give an empty successful response and
                        // make no network call.
                        if (userId.isEmpty()) {
                            emit(ApiResponse(0, "", ProfileVideoList(0, emptyList())))
                        } else {
                            emit(profileApi.meOpuses(lastId, 20))
                        }
                    }
                } else {
                    if (otherUser) {
                        emit(
                            profileApi.otherLikeList(
                                userId,
                                lastId,
                                20
                            )
                        )
                    } else {
                        if (userId.isEmpty()) {
                            emit(ApiResponse(0, "", ProfileVideoList(0, emptyList())))
                        } else {
                            emit(
                                profileApi.meLikeList(
                                    lastId,
                                    20
                                )
                            )
                        }
                    }
                }

            }.map { AdFeedMapper(videoListWrapper, feed?.filters, viewTags).invoke(it) }
                .flowOn(Dispatchers.IO)
                .catch {
                    loading = false
                    Log.e(
                        "ProfileVideoViewModel",
                        "requestNewData error: $it",
                        it
                    )
                    // Emitting a wrapper instead of rethrowing lets collect still run, so the
                    // state is reduced and the error effect is sent.
                    emit(
                        ProfileVideoListModelWrapper(
                            null, 0, WrappedError(
                                it
                            ), false, 3
                        )
                    )
                }.onCompletion {
                    loading = false
                }.collect {
                    // An empty or failed result leaves the previous list and its lastId in place,
                    // but the state below is still reduced with it.
                    if (it.itemList?.isNotEmpty() == true) {
                        //避免刷新数据覆盖
                        setPageState(it)
                    }
                    reduceState(VideoListStateUpdater(it) as ProfileVideoState.() -> ProfileVideoState)
                    // Runs only after a refresh load, once per collected result.
                    if (refresh) refreshCallback()
                    it.error?.let { it1 -> sendEffect(VideoListModelCreator(it1) as () -> MviEffect) }
                }
        }
    }

    /**
     * Stores the list only. reduceState has to be called for the screen to see it.
     */
    fun setPageState(list: ProfileVideoListModelWrapper?) {
        videoListWrapper = list
    }

    /**
     * Replaces the ad data of every item whose insertPosition matches. When refresh is false, only
     * the stored wrapper changes.
     */
    fun updateVideoItem(adItem: AdItemData, refresh: Boolean) {
        videoListWrapper?.let { wrapper ->
            val editList =
                (wrapper.itemList.orEmpty()).map {
                    if (it.adItemData?.insertPosition == adItem.insertPosition) {
                        it.copy(adItemData = adItem)
                    } else {
                        it
                    }
                }
            setPageState(wrapper.copy(itemList = editList))

            if (!refresh) return
            reduceState {
                // The state keeps its own wrapper and takes only the item list from the field. If
                // the state has no wrapper yet, it stays null.
                copy(videoListModelWrapper?.copy(itemList = videoListWrapper?.itemList.orEmpty()))
            }
        }
    }

    /**
     * Example: user "42" in list mode 1 gives "profile@42@1".
     */
    override val tag2: String get() {
        return "profile@$userId@$listMode"
    }

    /**
     * Returns active, which is set to true and never reassigned.
     */
    override val hasMore: Boolean get() {
        return active;
    }

    /**
     * For lastId 0, the list already loaded is returned, leaving out items with an empty code, and
     * no network call is made. Later pages call the API directly, without the empty-user shortcut
     * or AdFeedMapper.
     */
    override suspend fun fetchPage(lastId: Int, size: Int): VideoListData {
        // First page: reuse the list that is already loaded
        if (lastId == 0) {
            videoListWrapper?.let {
                return it.toVideoListModel().let { model ->
                    model.copy(videoList = model.videoList.filter { item -> item.getCodeOrEmpty().isNotEmpty() })
                }
            }
        }
        var res = if (listMode == 0) {
            if (otherUser) AppHelper.getRetrofitClient().create(ProfileApi::class.java)
                .otherOpuses(userId, lastId, 20).data
            else AppHelper.getRetrofitClient().create(ProfileApi::class.java)
                .meOpuses(lastId, 20).data
        } else {
            if (otherUser) {
                AppHelper.getRetrofitClient().create(ProfileApi::class.java)
                    .otherLikeList(userId, lastId, 20).data
            } else {
                AppHelper.getRetrofitClient().create(ProfileApi::class.java)
                    .meLikeList(lastId, 20).data
            }
        }
        val filters = feed?.filters;
        // With a non-empty filter set, items with an empty code or a filtered code are dropped.
        // Without one, every item is kept.
        if (!filters.isNullOrEmpty()) {
            res = ProfileVideoList.withVideoList(res, ArrayList(res.videoList.filter {
                !it.code.isNullOrEmpty() && !filters.contains(it.code)
            }))
        }
        // The response's lastId becomes the player's cursor for the next fetchPage call.
        return VideoListData(
            res.lastId,
            res.videoList.map(VideoItem::toVideoItemData)
        )
    }


}
