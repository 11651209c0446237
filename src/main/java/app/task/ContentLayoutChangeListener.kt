/*
 * Caps the height of the task-complete dialog's content container on each layout change. The cap
 * is whatever the root leaves after the header, the button, fixed spacing and the status bar. It
 * reads the fragment's rootLayout and headerLayout and writes into containerLayout's constraint
 * params.
 */
package app.task

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.dimen.ScreenMetrics

class ContentLayoutChangeListener(private val fragment: TaskCompleteDialog): View.OnLayoutChangeListener {


    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The root's bottom edge is used as its height. Example: a 1920 px root and a 300 px
        // header, with dpToPx giving 120, 36, 96, 60 and 60 and a 72 px status bar, leave 1920 −
        // 420 − 36 − 96 − 60 − 60 − 72 = 1176 px.
        val rootHeight = fragment.rootLayout.bottom
        val headerHeight = fragment.headerLayout.bottom - fragment.headerLayout.top
        val padding = ScreenMetrics.dpToPx(40f)
        val bottomSpace = ScreenMetrics.dpToPx(12f)
        val confirmBtnHeight = ScreenMetrics.dpToPx(32f)
        val itemDecoration = ScreenMetrics.dpToPx(20f)
        val topMargin = ScreenMetrics.dpToPx(20f)
        val statusBarHeight: Int =  ScreenMetrics.getSystemStatusBarHeight()

        // Caps the container so header, button and margins still fit below the status bar
        val containerHeight = rootHeight - (padding + headerHeight) - bottomSpace - confirmBtnHeight - itemDecoration - topMargin - statusBarHeight
        val lp = fragment.containerLayout.layoutParams as ConstraintLayout.LayoutParams
        // Reassigning layoutParams requests another layout, which fires this listener again, so
        // comparing first stops the loop once the value settles.
        if (lp.matchConstraintMaxHeight != containerHeight) {
            lp.matchConstraintMaxHeight = containerHeight
            fragment.containerLayout.layoutParams = lp
        }
    }
}
