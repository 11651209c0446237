package com.albevo.music.modules.search.fragment

import androidx.lifecycle.viewModelScope
import com.albevo.music.modules.search.api.SearchApi
import app.content.model.AdSource
import app.content.model.VideoItemData
import app.content.model.VideoListData
import di.apiClient
import di.unwrapData
import dialog.MVIIntent
import dialog.MviState
import dialog.MviViewModel
import app.follow.LikeSharer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import search.result.NoOpAction
import search.result.SearchEffect
import search.result.SearchIntent
import search.result.SearchState
import search.result.SearchViewState
import search.result.ToggleLikeAction
import sharing.LikeSharerImpl
import video.screen.VideoFeedController

class SearchResultViewModel(
    likeSharer: LikeSharerImpl,
    video: VideoFeedController
) : MviViewModel(), AdSource {
    private val likeSharer: LikeSharer = likeSharer
    private val playlistController: VideoFeedController = video

    override val tag2: String
        get() = "search@${keyword}"

    override suspend fun fetchPage(
        size: Int,
        view: Int
    ): VideoListData {
        // Zero asks for the results that are already loaded
        if (size == 0) {
            return VideoListData(size = page, items = results)
        }
        if (!hasNext) {
            return VideoListData(size = page, items = emptyList())
        }
        // page is incremented before the request, so the first call asks for page 1, and the page
        // stays advanced even if the call throws.
        val ad = apiClient().create(SearchApi::class.java).search(
            keyword, page = ++page, pageSize = 20
        ).unwrapData().contentList.list

        // A null or empty page ends paging: later calls return an empty list without a request.
        if (ad.isNullOrEmpty()) {
            hasNext = false
            sendEffect {
                SearchEffect.ScrollToTop
            }
        }
        results.addAll(ad)
        return VideoListData(size = page, items = ad)
    }

    /**
     * Detaches this view model from the controller that ClickItemToDetail attached it to.
     */
    override fun onCleared() {
        super.onCleared()
        likeSharer.destroy()
        playlistController.playerState = null
    }

    init {
        likeSharer.observer = ToggleLikeAction(this)
    }

    private var page = 0
    private var keyword = ""
    val results = arrayListOf<VideoItemData>()

    private var hasNext = true
    private var loading = false
    override fun handleIntent(intent: MVIIntent) {
        when (intent) {
            is SearchIntent.RequestNewData -> {
                searchKeyword(intent.keyword)
            }
            is SearchIntent.LoadMore -> {
                searchKeyword(keyword)
            }
            is SearchIntent.LikeChange -> {
                // position is used directly as an index into results.
                val video = results[intent.position]
                likeSharer.requestFollowState(
                    channelCode = video.codeOrEmpty,
                    follow = !(video.basicInfo?.isLiked == 1),
                    action = NoOpAction
                )
            }
            is SearchIntent.ClickItemToDetail -> {
                playlistController.playerState = this
                val allCodeList = results.map { it.code }
                // The index is found by code and is -1 if the item is not in results.
                val videoIndex = allCodeList.indexOf(intent.item.codeOrEmpty)
                playlistController.configure(
                    context = intent.context, videoIndex, autoPlay = false
                )
            }
        }
    }

    private fun searchKeyword(keyword: String) {
        // Calls made while a request is running are dropped. loading is cleared in collect, also
        // after a failure, because catch emits an empty list.
        if (loading) {
            return
        }
        loading = true
        // Only a new keyword resets page; LoadMore passes the current keyword so paging continues.
        if (this.keyword != keyword) {
            page = 0
        }
        this.keyword = keyword
        viewModelScope.launch {
            flow {
                val recentItem = apiClient().create(SearchApi::class.java).search(
                    this@SearchResultViewModel.keyword, page = ++page, pageSize = 20
                ).unwrapData().contentList.list
                emit(recentItem)
            }
                .flowOn(context = Dispatchers.IO)
                .catch {
                    emit(emptyList())
                }.collect { value ->

                    loading = false

                    // An empty reply with nothing loaded shows the empty state; after earlier
                    // pages it only signals that no more data exists.
                    if (value.isEmpty() && results.isEmpty()) {
                        reduceState {
                            copy(content = SearchState.Empty)
                        }
                        return@collect
                    } else if (value.isEmpty() && results.isNotEmpty()) {
                        sendEffect {
                            SearchEffect.NoMoreData
                        }
                        return@collect
                    }
                    results.addAll(value)
                    sendEffect {
                        SearchEffect.LoadMoreFinished
                    }
                }
        }
    }

    override val hasMore: Boolean = true

    override val initialState: MviState
        get() = SearchViewState(content = SearchState.Loading)
}
