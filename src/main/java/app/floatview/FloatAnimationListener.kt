/*
 * Each animation frame moves the view to the animated Float x, through setX's dock-change check.
 */
package app.floatview

import android.animation.ValueAnimator

class FloatAnimationListener(private val view: EdgeDockLayout) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.x = (animation.animatedValue as Float)
    }
}
