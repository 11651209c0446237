/*
 * Takes the view from fragment.btyw.getLoadingView(), moves it into the root constraint layout of
 * viewHelperA's delegate, pins it to the bottom-start corner with a transparent background, and
 * then sets hasLoadedVideos.
 */
package app.video.coroutines

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.albevo.music.guidelines.`R$color`
import shape.ShapeDrawableBuilder
import views.ViewUtils

class AttachBottomViewCoroutine(private val fragment: VideoFragment) {

    fun run() {
        // With no bottom view, nothing is attached and hasLoadedVideos stays unchanged. The ad
        // host's aggregation view is the one it shows through showView (getLoadingView).
        val bottomView = fragment.btyw.getLoadingView() ?: return
        fragment.viewHelperA.apply holder@{
            // The view must leave its old parent first, because addView throws
            // IllegalStateException for a view that still has one.
            ViewUtils.detachFromParent(bottomView)
            view = bottomView
            val rootLayout = this.videoDelegate.getRootLayout()
            view.apply {
                // WRAP_CONTENT on both axes keeps the view at its own size instead of stretching
                // it across the root.
                val layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.bottomToBottom = ConstraintSet.PARENT_ID
                layoutParams.startToStart = ConstraintSet.PARENT_ID
                this.layoutParams = layoutParams

                this.background = ShapeDrawableBuilder()
                    .apply { solidColor(`R$color`.music_guidelines_transparent) }
                    .build()
            }
            rootLayout.addView(view)
            // The flag is set only after addView returns without throwing.
            fragment.hasLoadedVideos = true
        }
    }
}
