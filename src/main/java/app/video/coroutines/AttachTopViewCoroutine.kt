/*
 * Takes the view from fragment.btyw.getContentView(), moves it into the root constraint layout of
 * viewHelperB's delegate, anchors it to the top-start corner with a transparent background, and
 * then marks hasLoadedFeed.
 */
package app.video.coroutines

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.albevo.music.guidelines.`R$color`
import shape.ShapeDrawableBuilder
import views.ViewUtils

class AttachTopViewCoroutine(private val fragment: VideoFragment) {

    fun run() {
        // With no left view, nothing is attached and hasLoadedFeed stays unchanged. The ad host's
        // left view (its floating menu) is its content view.
        val topView = fragment.btyw.getContentView() ?: return
        fragment.viewHelperB.apply holder@{
            // Detaching comes before addView, which rejects a view that is still attached to
            // another parent.
            ViewUtils.detachFromParent(topView)
            view = topView
            val rootLayout = this.videoDelegate.getRootLayout()
            view.apply {
                val layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // With only the top and start edges constrained, the view sits in the upper-left
                // corner at its wrapped size.
                layoutParams.topToTop = ConstraintSet.PARENT_ID
                layoutParams.startToStart = ConstraintSet.PARENT_ID
                this.layoutParams = layoutParams

                this.background = ShapeDrawableBuilder()
                    .apply { solidColor(`R$color`.music_guidelines_transparent) }
                    .build()
            }
            rootLayout.addView(view)
            // hasLoadedFeed becomes true only once the view has been added.
            fragment.hasLoadedFeed = true
        }
    }
}
