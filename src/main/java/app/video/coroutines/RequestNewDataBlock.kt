/*
 * Loads one page of videos for the view model and merges it into the view model's item list and
 * screen state. The page comes from the FeedController's stored items when `fromDb` is set,
 * otherwise from `fetchPage`, and is built on the IO dispatcher. `fromDb` is shared with the
 * caller, so clearing it here makes later loads fetch pages. Errors become an empty page, so the
 * collector still runs once. The collector resets if asked, moves the page cursor, then marks the
 * list empty, goes idle, or appends the page, requests ads for it and updates the state.
 */
package app.video.coroutines

import app.content.model.copy
import android.os.Bundle
import android.util.Log
import app.content.model.FeedController
import app.content.model.VideoListData
import app.startup.StartupTimer
import app.video.follow.FollowDataPump
import com.albevo.music.modules.video.impl.`R$layout`
import com.albevo.music.modules.video.impl.VideoViewModel2
import kotlin.jvm.internal.Ref
import dialog.MviState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class RequestNewDataBlock(
    private val viewModel: VideoViewModel2,
    private val videoId: String,
    private val extra: Bundle?,
    private val resetData: Boolean,
    private val onFinish: (() -> Unit)?,
    private val fromDb: Ref.BooleanRef
) {

    /**
     * Suspends until the flow completes; the collector gets one page, or an empty page after an
     * error.
     */
    suspend fun invoke() {
        flow<VideoListData> {
            var listData = if (fromDb.element) {
                (viewModel.dataPump as FeedController).loadItems() as VideoListData
            } else {
                viewModel.dataPump.fetchPage(viewModel.pageNumber, viewModel.items.size)
            }
            // An empty stored load clears the shared flag and fetches the same page instead, so
            // later calls also skip the stored path.
            if (fromDb.element && listData.videoList.isEmpty()) {
                fromDb.element = false
                listData = viewModel.dataPump.fetchPage(viewModel.pageNumber, viewModel.items.size)
            } else if (viewModel.dataPump is FollowDataPump && !resetData) {
                val home = listData.videoList
                val codes = viewModel.items.map { it.code }
                listData = listData.copy(videoList = home.filter { !codes.contains(it.code) })
            }
            emit(VideoViewModel2.refreshItemsWithUrl(viewModel, VideoViewModel2.prependVideoDetail(viewModel, listData, videoId) as VideoListData, viewModel.dataPump.tag2))
        }
            .flowOn(Dispatchers.IO)
            .catch { exception ->
                Log.e("VideoViewModel2", "requestNewData error: $exception", exception)
                try {
                    // An error still reaches the collector as an empty page, so the reset,
                    // onFinish and the state update below run. A failure of this emit is
                    // passed on to the caller.
                    emit(VideoListData(viewModel.pageNumber, emptyList()))
                } catch (e: Exception) {
                    throw e
                }
            }
            .onStart {
                StartupTimer.YieldStateProbe.INSTANCE.log()
            }
            .collect { videoModel ->
                StartupTimer.XmlStateProbe.enabled = !fromDb.element
                StartupTimer.XmlStateProbe.INSTANCE.log()

                // On reset, the loading effect and onFinish run before the page is examined, but
                // the list is cleared here only when the pump reports more data.
                if (resetData) {
                    viewModel.sendEffect(LoadingStateFactory.INSTANCE)
                    onFinish?.invoke()
                    if (viewModel.dataPump.hasMore) {
                        viewModel.items.clear()
                        (viewModel.dataPump as? FeedController)?.let {
                            it.setIndex(-1)
                            it.reset()
                        }
                    }
                }
                // The page's lastId becomes the cursor for the next `fetchPage` call.
                viewModel.pageNumber = videoModel.lastId
                val items = videoModel.videoList
                // Empty page with an empty list reduces to VideoStateReducer's state, an empty
                // page with existing items only sends the idle effect, and any other page is
                // appended.
                if (items.none() && viewModel.items.none()) {
                    viewModel.reduceState { VideoStateReducer.INSTANCE.invoke(this) as MviState }
                } else if (items.none() && viewModel.items.any()) {
                    viewModel.sendEffect(IdleStateFactory.INSTANCE)
                } else {
                    // Clears again here so a reset page replaces the list even when hasMore was
                    // false above.
                    if (resetData) {
                        viewModel.items.clear()
                        (viewModel.dataPump as? FeedController)?.let {
                            it.setIndex(-1)
                            it.reset()
                        }
                    }
                    // Drop a trailing placeholder item before appending the new page
                    if (viewModel.items.any() && viewModel.items.last().emptyType != null) {
                        viewModel.items.removeLast()
                    }
                    viewModel.items.addAll(items)
                    // Request feed ads for the newly appended items that carry ad info
                    items.forEachIndexed { index, item ->
                        if (item.adInfo != null) {
                            // The new items fill the last `items.size` slots, so a 10-item list
                            // after appending 4 puts index 1 at position 7.
                            val position = viewModel.items.size - items.size + index
                            // No ad is requested while the player is null.
                            if (position >= 0 && viewModel.items.size != 0 && viewModel.player != null &&
                                viewModel.items.size > position
                            ) {
                                val adId = viewModel.items[position].adInfo?.adId
                                if (adId != null) {
                                    viewModel.player?.requestBannerAd(
                                        "feed_ad",
                                        "home;feed;videoStream;",
                                        adId,
                                        `R$layout`.music_video_native_custom_ad_view,
                                        AdViewBinder(viewModel, position)
                                    )
                                }
                            }
                        }
                    }
                    // A screen already showing data gets an effect carrying resetData; otherwise
                    // the state is reduced using the extra bundle.
                    if ((viewModel.currentState() as VideoViewState).videoState is VideoState.DataPrepared) {
                        viewModel.sendEffect(ResetDataStateFactory(resetData))
                    } else {
                        viewModel.reduceState { ExtraStateReducer(extra).invoke(this) as MviState }
                    }
                }
            }
    }
}
