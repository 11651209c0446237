/*
 * Lays a page's video view full screen over the activity: the constructor paints a black frame,
 * moves the video into it at full size, then finds the activity behind the context and adds the
 * frame to its window's decor view. Without an activity, nothing is added.
 */
package app.crash

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * The survey video shown full screen (VideoChromeClient.onShowCustomView): the page's video view
 * on a black layer laid over the activity's window.
 */
class FullscreenView(
    context: Context,
    @JvmField val videoView: View,
    @JvmField val panelController: PanelController,
    @JvmField val observerRegistry: ObserverRegistry
) : FrameLayout(context) {
    init {
        setBackgroundColor(Color.BLACK)
        (videoView.parent as? ViewGroup)?.removeView(videoView)
        // The view was detached from its old parent above, because addView throws for a child that
        // already has one.
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        var base: Context? = context
        // Unwraps wrappers such as a ContextThemeWrapper until an Activity or a plain context
        // remains.
        while (base is ContextWrapper && base !is Activity) {
            base = base.baseContext
        }
        ((base as? Activity)?.window?.decorView as? ViewGroup)
            ?.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
