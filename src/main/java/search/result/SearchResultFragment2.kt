/*
 * Shows search results for one keyword as a two-column grid and shows an empty-state image and
 * text when the view model reports an idle search state. onCreate reads the keyword model from the
 * arguments. onViewCreated builds the adapter and its click listener, lays out the grid and asks
 * the view model for the first page. View-model states then come in through render, and effects
 * come in through handleEffect, which pushes result lists into the adapter. The root layout, the
 * grid and the empty-state views are each created once per fragment instance and reused whenever
 * the view is rebuilt.
 */
package search.result

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.content.model.VideoItemData
import mi.RouteBuilder
import app.router.UriRouterHolder
import app.search.SearchKeyModel
import app.tracking2.AnalyticsTracker
import app.ui.view.generateViewId
import app.ui.view.setBackgroundColorRes
import app.ui.view.ViewExtKt.setBackgroundColorRes
import app.ui.view.setTextColorRes
import app.ui.view.TextViewExtKt.setTextColorRes
import app.ui.view.setTextRes
import app.ui.view.TextViewExtKt.setTextRes
import app.ui.view.setTextSizeSp
import app.ui.view.TextViewExtKt.setTextSizeSp
import app.util.dimen.ScreenMetrics
import com.albevo.music.guidelines.`R$color`
import com.albevo.music.guidelines.`R$drawable`
import com.albevo.music.modules.search.R.string
import com.albevo.music.modules.search.fragment.SearchResultViewModel
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel
import login.LoginResultCallback
import ui.grid.GridSpacingDecoration
import app.di.AppHelper
import org.json.JSONObject
import java.util.Objects

/**
 * 搜索结果页
 */
class SearchResultFragment2 : HiltFragment() {

    /**
     * Set in onCreate from the "keyModel" argument. It must be supplied, because onViewCreated and
     * the analytics event read its key and history flag.
     */
    lateinit var keyModel: SearchKeyModel

    /**
     * Created in onViewCreated. handleEffect uses it directly, so an effect that arrives before
     * the view exists would hit an uninitialized lateinit.
     */
    private lateinit var searchResultAdapter: SearchResultAdapter

    /**
     * Built once and returned again on later onCreateView calls, so its children survive when the
     * view is recreated.
     */
    private lateinit var rootView: ConstraintLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            keyModel = it.getSerializable("keyModel") as SearchKeyModel
        }
        Objects.toString(keyModel)
        Objects.toString(arguments)
    }

    /**
     * Scoped to this fragment. getModels hands it to the base class, and onViewCreated sends it
     * intents.
     */
    val viewModel: SearchResultViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if(!::rootView.isInitialized) {
            rootView = ConstraintLayout(requireContext())
        }
        // Detaches the reused root from the container if it is still a child there, so it can be
        // returned as a fresh view.
        container?.removeView(rootView)
        return rootView
    }

    /**
     * Lazy, so the same RecyclerView is reused across view recreations. That is why it is added to
     * the root only when it has no parent.
     */
    private val resultRecyclerView by lazy { RecyclerView(requireContext()).generateViewId() }

    /**
     * Only an Idle search state changes the screen, by adding the empty-state views. Loading and
     * all other states leave the views as they are.
     */
    override fun render(newMVIState: MviState) {
        if (newMVIState is SearchViewState) {
            when (newMVIState.searchState) {
                is SearchState.Loading -> {
                }
                is SearchState.Idle -> {
                    rootView.noData()
                }
                else -> {}
            }
        }
    }


    private val noDataImageView by lazy {
        AppCompatImageView(requireContext()).generateViewId()
    }

    private val noDataTextView by lazy {
        AppCompatTextView(requireContext()).generateViewId()
    }

    /**
     * Places a 125dp image in the centre of the layout, with the "no data" text 12dp below it.
     * Each view is added only if it has no parent, so repeated Idle states do not add duplicates.
     */
    private fun ConstraintLayout.noData() {
        noDataImageView.apply {
            // A new id is assigned on every call, before the text view's constraint reads
            // noDataImageView.id, so the text always anchors to the image's current id.
            id = ViewCompat.generateViewId()
            setBackgroundResource(`R$drawable`.music_guildelines_video_no_data)
            layoutParams = ConstraintLayout.LayoutParams(ScreenMetrics.dpToPx(125f), ScreenMetrics.dpToPx(125f)).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            }
        }.also { if (it.parent == null) addView(it) }
        noDataTextView.apply {
            setTextRes(string.music_search_no_data)
            setTextColorRes(`R$color`.music_guidelines_FFA6A6A6)
            setTextSizeSp(14f)
            layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                topMargin = ScreenMetrics.dpToPx(12f)
                topToBottom = noDataImageView.id
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            }
        }.also { if (it.parent == null) addView(it) }
    }

    /**
     * Each branch that submits copies the results with toList(), so later changes to the results
     * list do not alter the list already handed to the adapter.
     */
    override fun handleEffect(newMVIEffect: MviEffect) {
        when (newMVIEffect) {
            is SearchEffect.ShowToast -> {
                searchResultAdapter.submitList(searchResultAdapter.viewModel.results.toList())
            }
            is SearchEffect.ScrollToTop -> {
                // Sets the adapter's hasMore flag to false. onViewCreated sets it back to true
                // when it starts a new request.
                searchResultAdapter.hasMore = false
            }
            is SearchEffect.NavigateBack -> {
                searchResultAdapter.submitList(viewModel.results.toList())
            }
        }
    }

    override fun getModels(): List<MviViewModel<*, *, *>> {
        return listOf(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mViewModel = viewModel
        searchResultAdapter = SearchResultAdapter(mViewModel).apply {
            listener = object : SearchResultAdapter.OnItemActionListener {

                override fun onUserClick(data: VideoItemData) {
                    //跳转到主页
                    RouteBuilder(requireContext(), "/profileDetail").run {
                        // Passes the clicked item's publisher uid under the "uid" key to the
                        // "/profileDetail" route.
                        putExtra(data.publisherUid, "uid")
                        putExtra(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP, "com.sankuai.waimai.router.activity.flags")
                        UriRouterHolder.getRouter().route(this)
                    }
                }

                override fun onItemClick(index: Int, data: VideoItemData) {
                    // The intent is dispatched first, and the analytics event is built after it.
                    viewModel.dispatchIntent(SearchIntent.ClickItemToDetail(requireContext(), index, data))

                    // 上报
                    val prop = AnalyticsTracker.superProperties
                    // Inside this initializer the new local is not yet in scope, so data.code
                    // still reads the clicked item's code. rank is the adapter position as a
                    // string, for example "3".
                    val data = JSONObject().apply {
                        put("keyword", keyModel.key)
                        put("word_source", if (keyModel.isHistory) "history" else "input")
                        put("is_success", "1")
                        put("click_type", "content")
                        put("channel", "video")
                        put("rank", index.toString())
                        put("music_code", data.code)
                        put("target_uid", "")
                        put("topic_id", "")
                        put("element_name", "")
                        put("remarks", "")
                    }
                    AnalyticsTracker.queue.track("search_click", data)
                }

                override fun onLikeClick(index: Int, data: VideoItemData) {
                    // Any login state other than 1 asks for login first. The like intent is then
                    // sent only on success with the index and item captured at click time, and a
                    // cancel sends nothing.
                    if (AppHelper.getLoginState() != 1) {
                        AppHelper.requestLoginResult(this@SearchResultFragment2, object : LoginResultCallback {
                            override fun onSuccess() {
                                viewModel.dispatchIntent(SearchIntent.LikeChange(index, data))
                            }

                            override fun onCancel() {
                            }
                        })
                    } else {
                        viewModel.dispatchIntent(SearchIntent.LikeChange(index, data))
                    }
                }
            }
        }

        rootView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        resultRecyclerView.apply {
            setBackgroundColorRes(`R$color`.music_guidelines_white)
            overScrollMode = View.OVER_SCROLL_NEVER
            // A height of 0 with top and bottom constraints to the parent makes the grid fill the
            // whole layout height.
            layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                topMargin = ScreenMetrics.dpToPx(0f)
            }
            setPadding(ScreenMetrics.dpToPx(15f), ScreenMetrics.dpToPx(12f),
                ScreenMetrics.dpToPx(15f), 0)

            // The decoration receives a span count of 2, the same as the grid layout manager's
            // span count.
            addItemDecoration(GridSpacingDecoration(2, ScreenMetrics.dpToPx(0f),  ScreenMetrics.dpToPx(10f)))
            layoutManager = GridLayoutManager(context, 2).also {
                it.orientation = RecyclerView.VERTICAL
            }

            adapter = searchResultAdapter
        }.also { if (it.parent == null) rootView.addView(it) }
        // Runs on every view creation, so a rebuilt view resets hasMore and requests the first
        // page again for the same keyword.
        searchResultAdapter.hasMore = true
        viewModel.dispatchIntent(SearchIntent.RequestNewData(keyModel.key))
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

}
