package app.floatview

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View

/**
 * EdgeDockLayout's touch handling: a move drags the layout with the finger from where the DOWN
 * found it (startX/startY, rawDownX/rawDownY), kept inside the parent and below the status bar; the
 * release after a drag slides it to the nearer side edge (edgeMargin from it), each frame going
 * through setX by FloatAnimationListener. A touch without a drag stays a click.
 */
class FloatViewTouchListener(
    private val dock: EdgeDockLayout,
    private val statusBarHeight: Int,
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (!dock.isDragEnabled) {
            return false
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                dock.isDragging = false
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                dock.isDragging = true
                val maxX = (dock.screenWidth - dock.width).toFloat()
                val maxY = (dock.screenHeight - dock.height).toFloat()
                dock.x = (dock.startX + event.rawX - dock.rawDownX).coerceIn(0f, maxOf(0f, maxX))
                dock.y = (dock.startY + event.rawY - dock.rawDownY)
                    .coerceIn(statusBarHeight.toFloat(), maxOf(statusBarHeight.toFloat(), maxY))
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!dock.isDragging) {
                    if (event.action == MotionEvent.ACTION_UP) {
                        view.performClick()
                    }
                    return true
                }
                dock.isDragging = false
                val targetX = if (dock.x + dock.width / 2 < dock.centerX) {
                    dock.edgeMargin
                } else {
                    dock.screenWidth - dock.width - dock.edgeMargin
                }
                ValueAnimator.ofFloat(dock.x, targetX).apply {
                    addUpdateListener(FloatAnimationListener(dock))
                    start()
                }
                return true
            }
        }
        return false
    }
}
