/*
 * Shows a full-screen, swipe-to-dismiss video list as a dialog, with the list data held by a view
 * model that each subclass supplies. onCreateView builds the binding and adapter once, wires the
 * back button and swipe listener, and turns each load-more signal from the adapter into a refresh
 * intent for the view model. render then pushes the view model's list into the adapter on each
 * Refreshed state. Lifecycle hooks pause playback on pause, and on resume register the fragment
 * with the view model, restart a paused item, replay a one-time enterAction and pass downloader to
 * onResult.
 */
package app.video.fullscreen

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.player.PlayerControl
import app.player.PlayerState
import app.argument.ArgumentDelegate
import app.galdevel.TimelineState
import app.galdevel.VideoEvent
import app.galdevel.VideoListHost
import app.ui2.applyEdgeToEdge
import app.ui2.setLightStatusBar
import app.util.dimen.dp2px
import app.util.dimen.ScreenMetrics.getSystemStatusBarHeight
import app.video.binding.SwipeBackListBinding
import app.video.fullscreen.VideoFeedAdapter as VideoFullAdapter
import app.video.list.pausePlaying
import app.video.list.setPageTitle
import com.albevo.music.guidelines.`R$color` as GuidelinesRColor
import com.albevo.music.modules.video.impl.`R$id`
import com.albevo.music.modules.video.impl.`R$layout`
import com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel
import com.yangl.swipeback.ui.SwipeBackLayout
import dialog.MVIIntent
import dialog.MviDialog
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel
import download.DialogCallback
import download.NavigationHelper as DownloadNavigationHelper
import download.EmptyAction
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import app.profile.flow.loadMores as loadMoresFlow
import video.player.VodPlayerView

/**
 * 全屏播放页面
 */
abstract class VideoFullFragment : MviDialog(), VideoListHost, DialogCallback {

    override fun getRecyclerView(): RecyclerView {
        return viewBinding.list
    }

    /**
     * Built once and reused across onCreateView calls; reading it before the first onCreateView
     * throws.
     */
    lateinit var viewBinding: SwipeBackListBinding

    lateinit var adapter: VideoFullAdapter

    abstract val viewModel: BaseGaldeVelViewModel

    override fun getModels(): List<MviViewModel<out MVIIntent, out MviState, out MviEffect>> {
        return listOf(viewModel)
    }

    override fun initView() {}

    /**
     * A state that is not a TimelineState casts to null and falls to the else branch, so any state
     * other than Refreshed or Idle throws IllegalStateException.
     */
    override fun render(newMVIState: MviState) {
        val isLoadFinished = viewModel.isRetrieving.not()

        when (newMVIState as? TimelineState) {
            is TimelineState.Refreshed -> {
                adapter.submitItems(viewModel.videoListData.videoList, isLoadFinished)
            }

            is TimelineState.Idle -> {
            }

            else -> error("unknown state: $newMVIState")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The guard keeps the view tree, listeners and the load-more collection from being created
        // twice when the view is recreated.
        if (!::viewBinding.isInitialized) {
            val view = inflater.inflate(`R$layout`.music_video_full_fragment, container, false)
            // missingId records which lookup failed, so the exception names it: the back button is
            // checked first, and the RecyclerView is looked up only if the back button was found.
            var missingId = `R$id`.back
            val back = ViewBindings.findChildViewById<ImageView>(view, missingId)
            var list: RecyclerView? = null
            if (back != null) {
                missingId = `R$id`.recyclerView
                list = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
            }
            if (back == null || list == null) {
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // The layout's root must be a SwipeBackLayout or this cast throws; the same instance
            // is passed as both the root and the swipe layout.
            val swipeBackLayout = view as SwipeBackLayout
            viewBinding = SwipeBackListBinding(swipeBackLayout, back, list, swipeBackLayout)

            requireActivity().setLightStatusBar(true)
            viewBinding.swipeBack.apply {
                k = 0.3f
                c.a = 150
                // The listener list is created here if it is null, so the add below never runs on
                // null.
                if (l == null) {
                    l = ArrayList()
                }
                l.add(SwipeDismissListener(this@VideoFullFragment))
            }

            getRecyclerView().setPageTitle("details_card")
            adapter = VideoFullAdapter(getRecyclerView(), viewModel)
            // Loading counts as finished when the view model is not retrieving, the same rule that
            // render uses.
            adapter.submitItems(viewModel.videoListData.videoList, viewModel.isRetrieving.not())

            // Keep the back button below the status bar
            viewBinding.image.apply {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = 6f.dp2px() + getSystemStatusBarHeight()
                // Assigning the params back makes the view lay out again with the new top margin.
                layoutParams = params
                setOnClickListener(DismissClickListener(this, this@VideoFullFragment))
            }

            // Every load-more emission becomes the same RefreshEvent instance, and the collection
            // is bound to the fragment's lifecycleScope.
            merge(adapter.loadMoresFlow().map { VideoEvent.RefreshEvent.INSTANCE })
                .onEach { viewModel.dispatchIntent(it) }
                .launchIn(lifecycleScope)
        }
        // The reused root may still sit in a parent from an earlier creation, and returning a view
        // that already has a parent would fail when it is added again, so it is detached first.
        viewBinding.root.parent
            ?.let { it as? ViewGroup }
            ?.removeView(viewBinding.root)
        container?.removeView(viewBinding.root)
        return viewBinding.root
    }

    /**
     * A no-op by default; it runs after the dialog's own dismiss handling.
     */
    var onDismissCallback: () -> Unit = {}

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback.invoke()
    }

    override fun isCancelableOnTouchOutside(): Boolean = true

    override fun onPause() {
        super.onPause()
        getRecyclerView().pausePlaying()
    }

    override fun onResume() {
        super.onResume()
        // The view model gets only a weak reference, so it does not keep the fragment alive.
        viewModel.fragmentRefer = WeakReference(this)

        // Restart the current item when its player is ready but not running
        val position = adapter.viewModel.currentIndex()
        // A negative index means there is no current item, so no restart is attempted.
        if (position >= 0) {
            val itemView = adapter.recyclerView.findViewHolderForAdapterPosition(position)?.itemView
            val player: PlayerControl<*, *, *>? = itemView as? VodPlayerView
            // The item is resumed only when its player is prepared and paused (state 3).
            if (player != null && player.state is PlayerState.PreparedState &&
                (player.state as PlayerState.PreparedState).state == 3
            ) {
                player.play()
            }
        }

        // The action runs once per value: share, comment and rose each dispatch an event for the
        // current item, unknown values do nothing, and the field is cleared so later resumes do
        // not repeat it.
        if (enterAction.isNotEmpty()) {
            when (enterAction) {
                "share" -> {//分享
                    viewModel.dispatchIntent(VideoEvent.ClickShareEvent(viewModel.currentItem()))
                }

                "comment" -> {//评论
                    viewModel.dispatchIntent(VideoEvent.ClickCommentEvent(viewModel.currentItem()))
                }

                "rose" -> {
                    viewModel.dispatchIntent(
                        VideoEvent.ClickRoseEvent(
                            viewModel.currentItem(),
                            true
                        )
                    )
                }
            }

            enterAction = ""
        }
        // downloader is lateinit and must be set before the first resume, or this throws.
        onResult(downloader)
    }

    var enterAction: String by ArgumentDelegate()

    override fun onStart() {
        super.onStart();
        val dialog = dialog;
        if (dialog != null) {
            val window = dialog.window
            // The dialog window may be null; when present it goes edge-to-edge with a transparent
            // background.
            window?.run {
                applyEdgeToEdge(this)
                setBackgroundDrawableResource(GuidelinesRColor.music_guidelines_transparent);
            }
        }
    }

    lateinit var downloader: DownloadNavigationHelper

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun onResult(downloader: DownloadNavigationHelper) {
        downloader.showFragment(this, EmptyAction.INSTANCE);
    }

    override fun isFullWidth(): Boolean {
        return true
    }

    /**
     * Scrolls with animation instead of jumping straight to the position.
     */
    override fun scrollToPosition(position: Int) {
        getRecyclerView().smoothScrollToPosition(position)
    }
}
