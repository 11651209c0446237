/*
 * Manages two overlays on a video page: a full-size RewardTipView that show() adds to the host
 * ConstraintLayout and delayedHide() removes 300 ms later, and a dock view that
 * observeVisibility() moves into the page's root layout each time HostCallbacks reports it
 * visible. The visibility callback writes canShow, which show() reads, so a hidden state blocks
 * the tip view. Once the dock is placed, the ad manager, child fragment manager, reward dialog
 * host and playback listeners holding this controller are handed to HostCallbacks.
 */
package video.overlay

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import sylefen.HostCallbacks
import app.ads9.AdManager
import app.dialog.RewardDialogHost
import app.floatview.EdgeDockLayout
import app.persist.PersistentManager
import app.util.dimen.ScreenMetrics
import settings.AppConfig
import video.guide.RewardTipView
import video.screen.VideoPageView
import app.video.coroutines.VideoHost
import app.video.component.CursorUtil2

class FloatingVideoController(
    @JvmField val videoDelegate: VideoPageView,
    private val floatingManager: HostCallbacks,
    playbackListener: RewardDialogHost,
    stateHolder: AdManager,
) {

    private val stateHolder = stateHolder
    private val playbackListener = playbackListener

    /**
     * Built on first show(), so videoDelegate must by then be a Fragment attached to a context, or
     * requireContext() throws.
     */
    private val playerView by lazy {
        RewardTipView(
            (videoDelegate as Fragment).requireContext(),
            null
        )
    }

    private var isAttached = false
    /** Set by PlaybackStartLambda when it paused the playback, so PlaybackStopLambda resumes only that. */
    @JvmField var isReady = false
    /**
     * Starts true, so show() works before observeVisibility() registers its callback or when that
     * callback is never registered.
     */
    private var canShow = true

    fun show() {
        if (!canShow) return
        if (isAttached) return
        isAttached = true
        findHostLayout()?.addView(
            playerView,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        )
    }

    /**
     * isAttached stays true until the posted removal runs, so a show() inside the 300 ms window
     * returns early.
     */
    fun delayedHide() {
        if (!isAttached) return
        findHostLayout()?.postDelayed({
            // The host is looked up again when the delay ends, not reused from the post.
            findHostLayout()?.removeView(playerView)
            isAttached = false
        }, 300)
    }

    /**
     * For a VideoHost, the ad controller's root layout is used; otherwise the page's own root is
     * used. A non-ConstraintLayout root gives null, and callers then skip the add or remove.
     */
    private fun findHostLayout(): ConstraintLayout? {
        val delegate = videoDelegate
        return if (delegate is VideoHost) {
            delegate.getAdController()?.rootLayout as? ConstraintLayout
        } else {
            delegate.rootLayout as? ConstraintLayout
        }
    }

    fun observeVisibility() {
        val config = PersistentManager.InstanceHolder.instance.getPersistent(AppConfig::class.java)
        // With this flag set, no callback is registered, so the dock never appears and canShow
        // keeps its value.
        if (config.showAgreeDialog) return

        floatingManager.setCallback { visible ->
            canShow = visible
            if (!visible) return@setCallback
            val ctx = (videoDelegate as Fragment).requireContext()
            val dockLayout = floatingManager.createDockLayout(ctx)

            (dockLayout as? EdgeDockLayout)?.apply {
                // Keeps the dock's side in step with CursorUtil2, firing onDockChanged only when
                // the side actually flips.
                val newIsRight = !CursorUtil2.isDockedLeft()
                if (isDockedRight != newIsRight) {
                    isDockedRight = newIsRight
                    onDockChanged?.invoke(newIsRight)
                }
            }

            // Only attach when the page is visible and the dock view is not already in the root layout
            if (!(videoDelegate as Fragment).isVisible ||
                videoDelegate.rootLayout.indexOfChild(dockLayout) != -1
            ) return@setCallback

            // The dock may still sit in another page's layout, and Android refuses to add a view
            // that already has a parent.
            if (dockLayout.parent != null) {
                dockLayout.visibility
                // The side it was left on there is the side the next page places it on.
                CursorUtil2.dockedLeft = !dockLayout.isDockedRight
                (dockLayout.parent as ViewGroup).removeView(dockLayout)
            }

            dockLayout.elevation = 1f
            val parentContainer = videoDelegate.rootLayout
            // Appending at childCount draws the dock above existing children; elevation 1f lifts
            // it further.
            val insertIndex = videoDelegate.rootLayout.childCount

            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ScreenMetrics.dpToPx(52f)
            ).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID

                if (CursorUtil2.isDockedLeft()) {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    // Top margin is the status bar height plus 83 dp while floatingManager is
                    // visible, else plus 73 dp. The margin on the docked edge comes from
                    // edgeMargin, and the other margins keep the fresh params' zero values.
                    val topOffset = ScreenMetrics.getSystemStatusBarHeight() +
                            if (floatingManager.isVisible()) ScreenMetrics.dpToPx(83f) else ScreenMetrics.dpToPx(73f)
                    setMargins(
                        dockLayout.edgeMargin.toInt(),
                        topOffset,
                        rightMargin,
                        bottomMargin
                    )
                } else {
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    val topOffset = ScreenMetrics.getSystemStatusBarHeight() +
                            if (floatingManager.isVisible()) ScreenMetrics.dpToPx(83f) else ScreenMetrics.dpToPx(73f)
                    setMargins(
                        leftMargin,
                        topOffset,
                        dockLayout.edgeMargin.toInt(),
                        bottomMargin
                    )
                }
            }

            parentContainer.addView(dockLayout, insertIndex, layoutParams)
            // These hand-offs run only after the dock is in this page's layout, so each visible
            // page rebinds HostCallbacks to itself.
            floatingManager.setAdManager(stateHolder)
            floatingManager.attachFragments((videoDelegate as Fragment).childFragmentManager)

            floatingManager.setRewardDialogHost(playbackListener)
            floatingManager.setPlaybackListeners(PlaybackStartLambda(this), PlaybackStopLambda(this))
        }
    }
}
