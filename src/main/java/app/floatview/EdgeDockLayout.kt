/*
 * A draggable floating container that snaps to the left or right edge of its parent. A pre-draw
 * runnable records the parent's width, height and midline. Touch dispatch records where the finger
 * went down, and interception claims the gesture once it moves past touch slop, leaving the drag
 * to the attached touch listener. Every change of x goes through setX, which reports midline
 * crossings to onDockChanged, so docking, animations and drags share one notification path.
 */
package app.floatview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import app.util.dimen.ScreenMetrics
import ui.animation.LayoutChangeListener
import kotlin.math.abs

@SuppressLint("ClickableViewAccessibility")
open class EdgeDockLayout(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {
    /** 立即计算自身停靠位置 */
    fun dockToEdge() {
        // Compares the view's midpoint with centerX, the same way setX does.
        val targetX = if (this.x + width / 2 <= centerX) {
            // Left half: with screenWidth 1080, width 200 and x 300, the midpoint 400 is at most
            // 540, so x becomes edgeMargin.
            edgeMargin
        } else {
            // Right half: for x 500 (midpoint 600) and margin 16, x becomes 1080 - 200 - 16 = 864.
            screenWidth - width - edgeMargin
        }
        // Assigning through setX also fires onDockChanged when the side changes.
        this.x = targetX
    }
    var isDragEnabled = true

    /**
     * These stay 0 until ParentSizeRunnable runs before the first draw, so docking before then
     * works with zero values.
     */
    var screenWidth = 0
    var screenHeight = 0
    var centerX = 0
    var edgeMargin = 0f


    /**
     * Captured on ACTION_DOWN in dispatchTouchEvent; downX and downY are in this view's
     * coordinates and drive the slop check in onInterceptTouchEvent.
     */
    var downX = 0f
    var downY = 0f
    var rawDownX = 0f
    var rawDownY = 0f
    var startLeft = 0
    var startTop = 0
    var startX = 0f
    var startY = 0f
    var isDragging = false
    /**
     * Keeps the layout listener from being added more than once across repeated attaches.
     */
    var hasLayoutListener = false

    /**
     * Starts true, so onDockChanged first fires when the view's midpoint lands at or left of
     * centerX.
     */
    var isDockedRight = true
    var onDockChanged: ((isDockRight: Boolean) -> Unit)? = null

    init {
        // OneShotPreDrawListener 在布局完成后会执行一次回调，在绘制前完成计算
        OneShotPreDrawListener.add(this, ParentSizeRunnable(this, this))
        val statusBarHeight = ScreenMetrics.getSystemStatusBarHeight()
        setOnTouchListener(FloatViewTouchListener(this, statusBarHeight))
    }

    override fun setX(x: Float) {
        super.setX(x)
        val currentDockRight = x + width / 2 > centerX
        if (isDockedRight != currentDockRight) {
            isDockedRight = currentDockRight
            onDockChanged?.invoke(isDockedRight)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (isDragEnabled && ev.action == MotionEvent.ACTION_DOWN) {
            downX = ev.x
            downY = ev.y
            rawDownX = ev.rawX
            rawDownY = ev.rawY
            startLeft = left
            startTop = top
            startX = x
            startY = y
            // Stops ancestors from intercepting this gesture, so a scrolling parent cannot take
            // the drag away.
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The flag is checked inside the delayed block, so attaching, detaching and reattaching
        // within one second still adds only one listener.
        postDelayed({
            if (!hasLayoutListener) {
                hasLayoutListener = true
                val listener = LayoutChangeListener(this, 1)
                this.addOnLayoutChangeListener(listener)
            }
        }, 1000)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (isDragEnabled && ev.action == MotionEvent.ACTION_MOVE) {
            val dx = abs(ev.x - downX)
            val dy = abs(ev.y - downY)
            val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
            // Returning true takes the gesture from the child, which gets ACTION_CANCEL, and sends
            // later events to this view's touch listener; with a slop of 8 px, a 10 px move on
            // either axis triggers it.
            if (dx > touchSlop || dy > touchSlop) {
                return true
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    /** 获取父布局宽高并计算中线 */
    internal class ParentSizeRunnable(private val view: View, private val dock: EdgeDockLayout) : Runnable {
        override fun run() {
            dock.screenWidth = (dock.parent as ViewGroup).width
            dock.screenHeight = (dock.parent as ViewGroup).height
            // Integer halving: a 1081 px parent gives centerX 540. This runs once, so later parent
            // resizes are not picked up.
            dock.centerX = dock.screenWidth / 2
        }
    }

    companion object {
        const val DOCK_NONE = 0
    }

}
