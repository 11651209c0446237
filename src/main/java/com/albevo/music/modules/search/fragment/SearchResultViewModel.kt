/*
 * View model for search results that pages through SearchApi, 20 items per request. It has two
 * loading paths: searchKeyword, started by intents and run on the IO dispatcher, and fetchPage,
 * the suspend AdSource call. Both paths share page, keyword, hasNext and results, so a page loaded
 * by either one is visible to the other. Opening an item registers this object as the feed
 * controller's playerState, and onCleared removes it again.
 */
package com.albevo.music.modules.search.fragment

import androidx.lifecycle.viewModelScope
import com.albevo.music.modules.search.api.SearchApi
import app.content.model.AdSource
import app.content.model.VideoItemData
import app.content.model.VideoListData
import app.di.AppHelper
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel
import app.follow.LikeSharer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import search.SearchResultWrapModel
import search.result.NoOpAction
import search.result.SearchEffect
import search.result.SearchIntent
import search.result.SearchState
import search.result.SearchViewState
import search.result.ToggleLikeAction
import video.screen.VideoFeedController

class SearchResultViewModel(
    likeSharer: LikeSharer,
    video: VideoFeedController
) : MviViewModel<MVIIntent, MviState, MviEffect>(), AdSource {
    private val likeSharer: LikeSharer = likeSharer
    private val playlistController: VideoFeedController = video

    /**
     * The tag is built from the current keyword, so "cats" gives "search@cats".
     */
    override val tag2: String
        get() = "search@${keyword}"

    override suspend fun fetchPage(
        size: Int,
        view: Int
    ): VideoListData {
        // Zero asks for the results that are already loaded
        if (size == 0) {
            return VideoListData(page, results)
        }
        // Once an empty page has been seen, this returns an empty list without making a network
        // call.
        if (!hasNext) {
            return VideoListData(page, emptyList())
        }
        // The first call asks for page 1. page advances only once the call returns, so a failed
        // call asks for the same page again.
        val ad = (AppHelper.unwrapResult(AppHelper.getRetrofitClient().create(SearchApi::class.java).search(
            keyword, page + 1, 20
        )) as SearchResultWrapModel).contentList.rows
        page++

        if (ad.isNullOrEmpty()) {
            hasNext = false
            sendEffect {
                SearchEffect.ScrollToTop.INSTANCE
            }
        }
        // Pages loaded here are added to results, so LikeChange positions and ClickItemToDetail
        // lookups also cover them.
        results.addAll(ad)
        return VideoListData(page, ad)
    }

    override fun onCleared() {
        super.onCleared()
        likeSharer.destroy()
        // Clearing playerState stops the controller from keeping a reference to this cleared view
        // model.
        playlistController.playerState = null
    }

    init {
        likeSharer.observer = ToggleLikeAction(this) as (String, Boolean) -> Unit
    }

    /**
     * Counts the pages loaded for the current keyword, and the next request asks for page + 1. The
     * value is 0 before any load.
     */
    private var page = 0
    private var keyword = ""
    @JvmField val results = arrayListOf<VideoItemData>()

    private var hasNext = true
    /**
     * Blocks overlapping searchKeyword calls and is reset only in collect. fetchPage does not
     * check it.
     */
    private var loading = false
    override fun handleIntent(intent: MVIIntent) {
        when (intent) {
            is SearchIntent.RequestNewData -> {
                searchKeyword(intent.keyword)
            }
            is SearchIntent.LoadMore -> {
                // LoadMore keeps the current keyword, so nothing is reset and the next page is
                // requested.
                searchKeyword(keyword)
            }
            is SearchIntent.LikeChange -> {
                // position indexes results directly. An index outside its range throws.
                val video = results[intent.position]
                likeSharer.requestFollowState(
                    video.codeOrEmpty,
                    !(video.basicInfo?.isLiked == 1),
                    NoOpAction.INSTANCE as () -> Unit
                )
            }
            is SearchIntent.ClickItemToDetail -> {
                playlistController.playerState = this
                val allCodeList = results.map { it.code }
                // indexOf returns -1 when the code is not among the results.
                val videoIndex = allCodeList.indexOf(intent.item.codeOrEmpty)
                // index and inRealtime take their defaults (mask 8 | 16).
                VideoFeedController.DefaultArgs.configureWithDefaults(
                    playlistController, intent.context, videoIndex, false, 0, 24
                )
            }
        }
    }

    private fun searchKeyword(keyword: String) {
        if (loading) {
            return
        }
        loading = true
        // A different keyword resets the paging state. Repeating the same keyword, for example "a"
        // again after page 1, loads page 2.
        if (this.keyword != keyword) {
            page = 0
            results.clear()
            hasNext = true
        }
        this.keyword = keyword
        viewModelScope.launch {
            flow {
                val nextPage = page + 1
                val recentItem = (AppHelper.unwrapResult(AppHelper.getRetrofitClient().create(SearchApi::class.java).search(
                    this@SearchResultViewModel.keyword, nextPage, 20
                )) as SearchResultWrapModel).contentList.rows
                // page advances only after the request succeeds.
                page = nextPage
                emit(recentItem)
            }
                .flowOn(context = Dispatchers.IO)
                .catch {
                    // Any failure becomes an empty page and is handled like the end of the
                    // results, with page unchanged.
                    emit(emptyList())
                }.collect { value ->

                    loading = false

                    // If nothing at all has been loaded, the state goes to Idle. If earlier pages
                    // exist, only ScrollToTop is sent.
                    if (value.isEmpty() && results.isEmpty()) {
                        reduceState {
                            SearchViewState(SearchState.Idle.INSTANCE)
                        }
                        return@collect
                    } else if (value.isEmpty() && results.isNotEmpty()) {
                        sendEffect {
                            SearchEffect.ScrollToTop.INSTANCE
                        }
                        return@collect
                    }
                    // New items are appended and a ShowToast effect follows.
                    results.addAll(value)
                    sendEffect {
                        SearchEffect.ShowToast.INSTANCE
                    }
                }
        }
    }

    /**
     * This is a constant true, whatever hasNext holds.
     */
    override val hasMore: Boolean = true

    /**
     * The screen starts in the Loading state.
     */
    override fun createInitialState(): MviState = SearchViewState(SearchState.Loading.INSTANCE)
}
