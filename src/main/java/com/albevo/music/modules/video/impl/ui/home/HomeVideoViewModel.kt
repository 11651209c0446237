/*
 * Loads a video feed for one channel and removes blocked videos and videos from excluded
 * publishers. Pages normally come from a remote API. When caching is enabled and a reset starts
 * with an empty list, the first page comes from a local database instead. The position fields
 * currentIndex and loadedIndex decide when appendItems writes the next slice of the list to that
 * database. A video id received before the list is shown is kept until the next refresh:
 * prepareData fetches that video's detail and applyData inserts it.
 */
package com.albevo.music.modules.video.impl.ui.home

import app.content.model.copy
import androidx.lifecycle.viewModelScope
import app.content.model.FeedController
import app.content.model.SortOrder
import app.content.model.VideoDetail
import app.content.model.VideoItemData
import app.content.model.VideoListData
import app.dispatch.SyncList
import app.follow.FollowSharer
import app.follow.LikeSharer
import app.persist.PersistentManager
import app.startup.StartupTimer
import app.galdevel.VideoEvent
import app.video.coroutines.VideoBlockList.INSTANCE as VideoBlockList
import cache.AppUtils
import dialog.MVIIntent
import download.NavigationHelper
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import com.albevo.music.foundation.http.BusinessException
import profile.ProfileBridge
import settings.AppConfig
import social.profile.ProfileFragmentHost
import video.home.ui.insertVideo
import video.home.ui.retrieveFeedListAsync
import video.home.ui.retrieveRemoteFeedListAsync
import videodb.VideoDao
import video.player.VodPlayerController
import app.video.mapper.VideoItemMapper as VideoEntityConverter
import app.video.mapper.VideoEntityMapper as VideoItemMapper
import kotlin.math.min
import com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel

class HomeVideoViewModel(
    repository: VodPlayerController,
    listingConfig: SyncList,
    profile: ProfileFragmentHost,
    rose: ProfileBridge,
    playerConfig: FollowSharer,
    feedConfig: LikeSharer,
    videoConfig: AppUtils,
    downloader: NavigationHelper
) : BaseGaldeVelViewModel(
    repository,
    listingConfig,
    profile,
    rose,
    playerConfig,
    feedConfig,
    videoConfig,
    downloader
), FeedController {

    companion object {
         /**
          * Asks for page 0 on refresh and otherwise the current lastId. Any nonzero response code
          * is thrown as a BusinessException before the data is read.
          */
         suspend fun fetchVideoFeed(vm: HomeVideoViewModel, refresh: Boolean): VideoListData {
            val nextPage = vm.videoListData.lastId
            val page = if (refresh) 0 else nextPage

            val logLevel =
                PersistentManager.InstanceHolder.instance.getPersistent(AppConfig::class.java).logLevel

            val response = vm.videoFeedApi.videoFeed(
                vm.channel,
                page,
                logLevel
            )

            if (response.code != 0) {
                throw BusinessException(response.code, response.message)
            }

            val data = response.data as VideoListData

            // Drop blocked videos and videos of excluded publishers
            val newData =
                if (VideoBlockList.getBlockVideoIds2().isNotEmpty() || vm.profile.getSelectedIds().isNotEmpty()) {
                    // Both exclusion sets are read again for every item as the list is filtered.
                    data.copy(videoList = data.videoList.filter {
                        !VideoBlockList.getBlockVideoIds2().contains(it.code) &&
                            !vm.profile.getSelectedIds().contains(it.publisherUid)
                    })
                } else {
                    data
                }

            // Setting both indexes back to -1 makes appendItems return early until setIndex moves
            // currentIndex past loadedIndex.
            if (refresh) {
                vm.currentIndex = -1
                vm.loadedIndex = -1
            }
            StartupTimer.XmlStateProbe.INSTANCE.log()
            return newData
        }
    }

    val repository: VodPlayerController = repository
    val listingConfig: SyncList = listingConfig
    val profile: ProfileFragmentHost = profile
    val rose: ProfileBridge = rose
    val playerConfig: FollowSharer = playerConfig
    val feedConfig: LikeSharer = feedConfig
    val videoConfig: AppUtils = videoConfig
    override val downloader: NavigationHelper = downloader

    private var currentIndex = -1

    /**
     * The DAO is created only on first cache access, so feeds that never use the cache never
     * create it.
     */
    private val cacheLazy = lazy { VideoDao.Provider2.provideDao() }

    /**
     * Fixed once when the view model is built. With Empty, fetchAsync always goes to the remote
     * source and appendItems returns without writing.
     */
    val pageStrategy: SortOrder =
        if (PersistentManager.InstanceHolder.instance.getPersistent(AppConfig::class.java).enableCache) {
            SortOrder.Latest(0)
        } else {
            SortOrder.Empty.INSTANCE
        }

    private var loadedIndex = -1
    private var pendingVideoId: String? = null
    private var headerVideo: VideoItemData? = null

    /**
     * The header video is inserted after the base class applies the page. It is then cleared so it
     * is inserted only once.
     */
    override fun applyData(result: VideoListData, reset: Boolean) {
        super.applyData(result, reset)
        headerVideo?.let { insertItem(it) }
        headerVideo = null
    }

    /**
     * Runs only on a refresh with a pending id. If the detail request fails, the exception
     * propagates and pendingVideoId keeps its value, because it is cleared only after a successful
     * await.
     */
    override suspend fun prepareData(refresh: Boolean) {
        if (!refresh) return
        if (pendingVideoId.isNullOrEmpty()) return

        val headerDeferred = viewModelScope.async(Dispatchers.IO) {
            val response = videoFeedApi.videoDetail(pendingVideoId!!)
            if (response.code != 0) {
                throw BusinessException(response.code, response.message)
            }
            response
        }

        val detail = headerDeferred.await().data as VideoDetail
        pendingVideoId = null
        headerVideo = detail.videoInfo
    }

    override fun fetchAsync(reset: Boolean): Deferred<VideoListData> {
        StartupTimer.YieldStateProbe.INSTANCE.log()
        // On a fresh load with an empty feed, start from the local cache
        return if (pageStrategy is SortOrder.Latest && reset && videoListData.videoList.isEmpty()) {
            // Reads from the local database on the IO dispatcher.
            viewModelScope.async(
                Dispatchers.IO
            ) { retrieveFeedListAsync(reset) }
        } else {
            // Requests the remote feed on the IO dispatcher.
            viewModelScope.async(
                Dispatchers.IO
            ) { retrieveRemoteFeedListAsync(reset) }
        }
    }

    override suspend fun appendItems(data: List<VideoItemData>) {
        // Writes only when the position has moved past the last cached position.
        if (loadedIndex >= currentIndex) return

        val strategy = pageStrategy as? SortOrder.Latest ?: return

        // For example, with currentIndex 4, count 10 and 12 items, start is 5 and end is min(15,
        // 12) = 12, so items 5 to 11 are written.
        val start = currentIndex + 1
        val end = min(strategy.count + start, data.size)

        if (end <= start) return

        val subList = data.subList(start, end).toList()

        val converter = VideoItemMapper(channel)

        val cache = cacheLazy.value
        // The channel's old rows are deleted first, so the cache holds only the newest slice.
        // Items with an emptyType or an empty topic id are then skipped.
        cache.deleteByChannel(channel)

        val dbList = subList
            .filter { it.emptyType == null && AppUtils.getTopicId(it).length > 0 }
            .map {
                val entity = converter.invoke(it)
                entity
            }

        dbList.joinToString(prefix = channel + ":" + dbList.size + ",", transform = { it.code })

        cache.insertAll(ArrayList(dbList))
        // Recording the position stops the same slice from being written again until currentIndex
        // advances or reset is called.
        loadedIndex = currentIndex
    }

    /**
     * Needs pageStrategy to be Latest, because the cast fails otherwise. It reads up to count rows
     * for the channel, applies the same exclusions as fetchVideoFeed and wraps the result with a
     * first argument of 0.
     */
    override suspend fun loadItems(): VideoListData {
        val converter = VideoEntityConverter()
        val cacheLoad = cacheLazy.value
        val entities = cacheLoad.getByChannel(
            channel,
            (pageStrategy as SortOrder.Latest).count
        ) as List<videodb.VideoEntity>

        val result =
            entities.map { converter.map(it) }.filter {
                       !VideoBlockList.getBlockVideoIds2().contains(it.code) && !profile.getSelectedIds().contains(it.publisherUid)
                   }.let {
                       VideoListData(0, it)
                   }

        result.videoList
            .joinToString(prefix = channel + ":" + result.videoList.size + ",", transform = { it.code })

        return result
    }

    /**
     * The base class handles the intent first, and only insert events get extra handling here.
     */
    override fun handleIntent(event: MVIIntent) {
        super.handleIntent(event)
        if (event is VideoEvent.InsertVideoEvent) {
            val id = event.code
            // Until the list is shown, keep the id for the next refresh
            if (currentIndex() < 0) {
                pendingVideoId = id
            } else {
                // Once the list is visible, the video is inserted right away in a coroutine tied
                // to the view model's lifetime.
                viewModelScope.launch { insertVideo(id) }
            }
        }
    }

    /**
     * This is the position that appendItems compares against loadedIndex.
     */
    override fun setIndex(index: Int) {
        currentIndex = index
    }

    override fun getIndex(): Int {
        return currentIndex
    }

    /**
     * Clears only loadedIndex, so the next appendItems call can rewrite the cache from the current
     * position.
     */
    override fun reset() {
        loadedIndex = -1
    }

    /**
     * Returns the strategy chosen at construction.
     */
    override fun getSortOrder(): SortOrder = pageStrategy

}
