/*
 * Reattaches the indicator view as a full-size content view of its activity: it is detached from
 * any parent, its image replaced, then added and raised above its siblings.
 */
package app.crash

import android.app.Activity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

class AttachViewAction(private val view: IndicatorView) : () -> Unit {

    override fun invoke() {
        try {
            // A view that still has a parent cannot be added again, so it is detached first.
            if (view.parent != null) {
                (view.parent as ViewGroup).removeView(view)
            }

            try {
                with(view) {
                    indicatorImage?.let { removeView(it) }
                }
            } catch (e: Exception) {
                // A failed image removal is only a warning; the reattach still goes on.
                view.controller.report(Severity.WARNING, event = Diagnostics.Event.Failed(e))
            }

            view.addIndicatorImage()
            ((view.context) as Activity).addContentView(
                view, RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                ).apply {
                    view.indicatorSettings.run {
                        // Side-aligned indicators are pushed down by twice the padding; a padding
                        // of 10 gives a 20 dp top margin.
                        if (position == Alignment.MIDDLE_RIGHT || position == Alignment.MIDDLE_LEFT) {
                            setMargins(0, ImageLoader.dpToPx(padding * 2, view), 0, 0)
                        }
                    }
                }
            )
            view.requestFocus()
            view.requestLayout()
            view.bringToFront()
        } catch (e: Exception) {
            // A context that is not an Activity fails the cast above and lands here too.
            view.controller.reportError(event = Diagnostics.Event.ViewFailure(e))
        }
    }
}
