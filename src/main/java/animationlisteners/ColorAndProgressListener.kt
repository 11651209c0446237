/*
 * Updates a view on each animation frame according to type: type 0 blends a BoosterView background
 * from green to blue by the animated fraction, and any other type sets a MotionLayout's progress
 * to the animated value.
 */
package animationlisteners

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import com.albevo.music.modules.video.impl.`R$id`

/**
 * 背景颜色渐变与 MotionLayout 进度动画
 */
class ColorAndProgressListener(private val v: View, private val type: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(anim: ValueAnimator) {
        when (type) {
            0 -> {
                (v as BoosterView).run {
                    // Fraction 0 gives greenColor, 1 gives blueColor, and 0.5 gives an even mix of
                    // each channel.
                    val color =
                        (argbEvaluator.value as ArgbEvaluator).evaluate(anim.animatedFraction, BoosterView.greenColor, BoosterView.blueColor) as Int
                    v.setBackgroundColor(color)
                }
            }
            else -> {
                (v.findViewById<View>(`R$id`.adContentRoot) as MotionLayout).progress =
                    anim.animatedValue as Float
            }
        }
    }
}
