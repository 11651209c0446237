/*
 * Animator listener that, when the animation ends, resets the host dialog's content translation,
 * caps the ad container to the room left below the content and shows targetView centred in it. The
 * other callbacks do nothing.
 */
package app.task

import android.animation.Animator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.dimen.ScreenMetrics

class LayoutAdjustListener(val host: PublishTaskCompleteOldDialogFragment,
                           val targetView: View
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        host.contentLayout.translationY = 0f
        host.completeImage.translationY = 0f
        val rootViewBottom = host.rootView.bottom
        val contentViewHeight = host.contentLayout.bottom - host.contentLayout.top
        // Room below the content, for example: root bottom 2000 px minus (content 800 + 40 dp as
        // 120) minus 36 minus margin6 18 minus status bar 75 minus 60 gives 891 px.
        val adContainerMaxHeight =
            rootViewBottom - (contentViewHeight + ScreenMetrics.dpToPx(40f)) - ScreenMetrics.dpToPx(12f) - host.margin6 - ScreenMetrics.getSystemStatusBarHeight() - ScreenMetrics.dpToPx(20f)
        val adContainerLayoutParams =
            host.adContainer.layoutParams as ConstraintLayout.LayoutParams
        val spacerLayoutParams = host.spacerView.layoutParams as ConstraintLayout.LayoutParams
        if (adContainerLayoutParams.matchConstraintMaxHeight != adContainerMaxHeight) {
            // Reassigning the layout params requests a new layout. This only happens when the cap
            // actually changes.
            adContainerLayoutParams.matchConstraintMaxHeight = adContainerMaxHeight
            host.adContainer.layoutParams = adContainerLayoutParams
            // When the container is already taller than the new cap, the spacer's top margin is
            // set to margin6.
            if (host.adContainer.height > adContainerMaxHeight) {
                spacerLayoutParams.topMargin = host.margin6
                host.spacerView.layoutParams = spacerLayoutParams
            }
        }
        // Removes earlier children so that only targetView shows, centred by constraints to all
        // four parent edges.
        host.adContainer.removeAllViews()
        host.adContainer.addView(
            targetView, ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            })
    }

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
