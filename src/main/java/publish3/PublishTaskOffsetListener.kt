/*
 * Fades the publish task title bar from transparent to opaque white as the app bar collapses,
 * while the title turns from white to black.
 */
package publish3

import android.graphics.Color
import android.widget.TextView
import com.google.android.material.appbar.AppBarLayout
import com.albevo.music.modules.publish.task.PublishTaskActivity
import app.util.dimen.ScreenMetrics
import kotlin.math.abs
import kotlin.math.min

class PublishTaskOffsetListener(
    val activity: PublishTaskActivity
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        // This is the fraction of the usable range scrolled, where the usable range is the scroll
        // range minus the status bar and 44dp. Example: 600 - (60 + 132) = 408, and an offset of
        // -204 gives 0.5, so the alpha is 127 and the title is mid grey.
        val alpha =
            abs(offset) * 1.0f / (appBarLayout.totalScrollRange - (ScreenMetrics.getStatusBarHeight(activity) + ScreenMetrics.dpToPx(
                44f
            )))
        val alphaFinal = min(alpha, 1f)
        activity.binding.titleLayout.setBackgroundColor(Color.argb((255 * alphaFinal).toInt(), 255, 255, 255))
        val color = activity.argbEvaluator.evaluate(
            alphaFinal,
            Color.rgb(255, 255, 255),
            Color.rgb(0, 0, 0)
        ) as Int
        activity.binding.titleLayout.setTitleColor(color)
        activity.binding.titleLayout.titleView.setTextColor(color)
    }
}
