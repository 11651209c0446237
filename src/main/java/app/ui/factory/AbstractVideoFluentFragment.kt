/*
 * Shows a paged video feed whose layout is inflated once and then reused each time the fragment's
 * view is recreated. Creation, pull-to-refresh and load-more become intents for viewModel, and
 * each TimelineState that comes back is drawn as either the loading indicator or the list.
 * Playback is paused and resumed through two tags on the RecyclerView and through PlayTask posts
 * at viewModel's current index. Subclasses supply viewModel and onSharedElement, and must set
 * video, channel and pageTitle before the first onCreateView, because onBindingInit reads them.
 */
package app.ui.factory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.albevo.music.foundation.widget.StatusBarPlaceHolder
import com.albevo.music.foundation.widget.progress.LoadingView
import com.albevo.music.guidelines.`R$color` as GuidelinesRColor
import com.albevo.music.modules.video.impl.`R$id`
import com.albevo.music.modules.video.impl.`R$layout`
import com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import app.startup.StartupTimer
import app.galdevel.TimelineState
import app.galdevel.VideoEvent
import app.galdevel.VideoListHost
import app.ui2.setLightStatusBar
import app.ui.view.setBackgroundColorRes
import app.ui.view.setVisibilityState
import app.flow.lifecycleCreates
import app.dispatch.SyncList as AppPagerHelper
import app.persist.PersistentManager
import app.video.binding.LoadingRefreshBinding
import app.video.fullscreen.VideoFullFragment
import app.video.list.pausePlaying
import app.video.list.playCenterItem
import app.video.list.setPageTitle
import settings.AppConfig
import profile.ProfileBridge
import video.screen.VideoFeedController
import video.overlay.VideoFlags
import app.profile.flow.loadMores
import video.overlay.refreshes
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel

import javax.inject.Inject
import kotlin.properties.Delegates

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import java.lang.ref.WeakReference

abstract class AbstractVideoFluentFragment : BaseHiltFragment(), VideoListHost {

    lateinit var viewBinding: LoadingRefreshBinding

    lateinit var adapter: VideoCommentAdapter

    @Inject
    lateinit var pagerHelper: AppPagerHelper

    @Inject
    lateinit var rose: ProfileBridge

    /**
     * Delegates.notNull throws IllegalStateException if this is read before it is assigned;
     * onBindingInit reads it.
     */
    var pageTitle: String by Delegates.notNull()

    abstract fun onSharedElement(sharedElements: Pair<String, View>)

    lateinit var video: VideoFeedController
    /**
     * Sent with InitialEvent when the lifecycle creation stream emits, so it must be set before
     * the first onCreateView.
     */
    var channel: String by Delegates.notNull()

    /**
     * A page opened over the list (the topic full-screen sheet) was closed: the playback it held
     * resumes, as clearing pausedByDialog does.
     */
    fun dismissReportDialog() {
        pausedByDialog = false
    }

    /**
     * The callback runs on every assignment, even when the value does not change. For example,
     * setting false while it is already false with current index 3 posts PlayTask(3) again.
     * Setting false with a negative index only updates the tag and does not restart playback.
     */
    var pausedByDialog: Boolean by Delegates.observable(false) { _, _, newValue ->
        recyclerView.setTag(`R$id`.video_list_paused_by_dialog, newValue)
        if (newValue) {
            pausePlaying(recyclerView)
        } else {
            val index = viewModel.currentIndex()
            if (index >= 0) {
                val view = recyclerView
                // Posted rather than run directly, so playback starts after the work already
                // queued on the view.
                view.post(PlayTask(index, this@AbstractVideoFluentFragment, view))
            }
        }
    }

    abstract val viewModel: BaseGaldeVelViewModel

    /**
     * viewModel is the only model this fragment registers.
     */
    final override fun getModels(): List<MviViewModel<out MVIIntent, out MviState, out MviEffect>> =
        listOf(viewModel)

    final override fun render(
        newMVIState: MviState,
    ) {
        newMVIState.toString()
        // Only Idle and Refreshed are handled; any other state throws, so a new TimelineState
        // subtype needs its own branch here.
        when (newMVIState) {
            is TimelineState.Idle -> showLoading()
            is TimelineState.Refreshed -> showContent(newMVIState)
            else -> throw IllegalStateException("unknown state: $newMVIState")
        }
    }

    fun hasVisibleChildFragment(): Boolean {
        // Looks at this fragment's siblings under the parent; with no parent fragment the answer
        // is false.
        return parentFragment?.childFragmentManager?.fragments?.any {
            it is VideoFullFragment && it.isVisible
        } ?: false
    }

    /**
     * 根布局 + UI 静态配置，fragment 生命线只触发一次。
     *
     * 重建一律走 [onResume]。
     */
    open fun onBindingInit() {
        rose.setBusy(VideoFlags.isZoneAbc())

        setBackgroundColorRes(GuidelinesRColor.music_guidelines_white, viewBinding.root)

        val isDebuggable = PersistentManager.InstanceHolder.instance
            .getPersistent(AppConfig::class.java)
            .enableLogging

        // The single-tab label is filled unless logging is enabled and there are several videos.
        // If no entry has the label "reco", the text is set to null.
        if (!isDebuggable || video.videoList.size == 1) {
            viewBinding.text.text =
                video.videoList.find { it.label == "reco" }?.name
        }

        recyclerView.setPageTitle(pageTitle)

        // adapter only exists from this point on, so touching it before the first onCreateView
        // fails on the uninitialized lateinit.
        adapter = VideoCommentAdapter(viewBinding.list, viewModel) {
            onSharedElement(it)
        }

        // Collected in the fragment's lifecycleScope, not a view scope, which fits a view that is
        // built once and then reused.
        merge(
            lifecycleCreates().map {
                VideoEvent.InitialEvent(channel)
            },
            viewBinding.refresh.refreshes().map {
                // A pull refresh dispatches PullRefreshEvent(0), while reaching the end of the
                // list dispatches RefreshEvent.
                VideoEvent.PullRefreshEvent(0)
            },
            adapter.loadMores().map {
                VideoEvent.RefreshEvent.INSTANCE
            }
        ).onEach { viewModel.dispatchIntent(it) }
            .launchIn(lifecycleScope)

    }

     open fun showContent(state: TimelineState.Refreshed) {
         StartupTimer.CacheStateProbe.INSTANCE.log()
        // The loading view is hidden and the refresh is finished even while a full-screen page
        // covers the list; only the list update is skipped.
        viewBinding.loading.setVisibilityState(false, false)

        viewBinding.refresh.finishRefresh()

        if (hasVisibleChildFragment()) return

        // The second argument is true when the view model has no more pages.
        adapter.submitItems(
            viewModel.videoListData.videoList,
            !viewModel.hasMore
        )

        // With no current index, the center item is played after 100 ms. The scroll below re-reads
        // the index, so it only acts if an index has been set by the time it runs.
        if (viewModel.currentIndex() < 0) {
            recyclerView.postDelayed({ recyclerView.playCenterItem() }, 100L)
        }

        recyclerView.post {
            viewModel.currentIndex().takeIf { it >= 0 }?.let {
                recyclerView.scrollToPosition(it)
            }
        }
    }

     open fun showLoading() {
        viewBinding.loading.setVisibilityState(true, false)
    }

    open fun performOnResume() {
        setLightStatusBar(requireActivity(), false)

        // Set again on every resume so the view model points at the current instance; the weak
        // reference does not keep the fragment alive.
        viewModel.fragmentRefer = WeakReference(this)

        if (viewModel.currentIndex() >= 0) {
            // Treats the adapter list as one entry longer than the video data. For example, 11
            // adapter entries against 10 videos counts as unchanged, while 12 videos counts as
            // changed and delays the replay by 500 ms.
            val sizeChanged = adapter.currentList.size - 1 != viewModel.videoListData.videoList.size
            adapter.submitItems(viewModel.videoListData.videoList, !viewModel.hasMore)

            lifecycleScope.launch {
                if (sizeChanged) {
                    delay(500L)
                }
                viewModel.currentIndex().takeIf { it >= 0 }?.also {
                    recyclerView.post(PlayTask(it, this@AbstractVideoFluentFragment, recyclerView))
                }
            }
        } else {
            // Plays the center item only when the adapter holds more than the one extra entry.
            if (adapter.currentList.size > 1) {
                recyclerView.post {
                    recyclerView.playCenterItem()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.fragmentRefer = WeakReference(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only the first call inflates the layout and runs onBindingInit; later calls return the
        // same root.
        if (!::viewBinding.isInitialized) {
            val root = inflater.inflate(
                `R$layout`.music_video_home_video_fluent_fragment,
                container,
                false
            )
            // The exception message carries the resource name of the missing view.
            fun missingView(id: Int) = NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(id)
            )
            val progressBar = ViewBindings.findChildViewById<LoadingView>(root, `R$id`.progressBar)
                ?: throw missingView(`R$id`.progressBar)
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, `R$id`.recyclerView)
                ?: throw missingView(`R$id`.recyclerView)
            val refreshLayout = ViewBindings.findChildViewById<SmartRefreshLayout>(root, `R$id`.refreshLayout)
                ?: throw missingView(`R$id`.refreshLayout)
            val singleTab = ViewBindings.findChildViewById<TextView>(root, `R$id`.singleTab)
                ?: throw missingView(`R$id`.singleTab)
            // The status bar view is only checked for presence and is not kept in the binding.
            ViewBindings.findChildViewById<StatusBarPlaceHolder>(root, `R$id`.statusBar)
                ?: throw missingView(`R$id`.statusBar)
            viewBinding = LoadingRefreshBinding(
                root as ConstraintLayout,
                progressBar,
                recyclerView,
                refreshLayout,
                singleTab
            )
            onBindingInit()
        }

        // Detaches the reused root if it is still a child of container, because a view that
        // already has a parent cannot be attached again.
        container?.removeView(viewBinding.root)
        return viewBinding.root
    }

    override fun onPause() {
        super.onPause()

        // Marks the list as paused by the lifecycle before stopping playback; onResume clears the
        // mark.
        recyclerView.setTag(`R$id`.video_list_paused_by_lifecycle, true)

        pausePlaying(recyclerView)
    }

    override fun getRecyclerView(): RecyclerView =
        viewBinding.list

    /**
     * Scrolls smoothly rather than jumping to the position.
     */
    final override fun scrollToPosition(pos: Int) {
        recyclerView.smoothScrollToPosition(pos)
    }

    override fun onResume() {
        super.onResume()

        recyclerView.setTag(`R$id`.video_list_paused_by_lifecycle, false)

        // While a full-screen page is visible, or a dialog has paused playback, resuming is left
        // to that page or to dismissReportDialog.
        if (hasVisibleChildFragment()) return

        if (!pausedByDialog) {
            performOnResume()
        }
    }


}
