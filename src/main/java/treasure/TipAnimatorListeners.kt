package treasure

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.ui.view.ViewExtKt.setVisibilityState

/**
 * Ends the slide-in of a treasure tip: the tip stays for TIP_SHOW_MILLIS, then shrinks back to
 * hiddenX (where it slid in from) and is hidden.
 */
internal class GradientView(private val tip: View, private val hiddenX: Float) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // The view's animator is shared, so this listener is cleared before the slide-out.
        tip.animate().setListener(null)
        tip.animate()
            .scaleX(0f)
            .scaleY(0f)
            .translationX(hiddenX)
            .setStartDelay(TIP_SHOW_MILLIS)
            .setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    tip.animate().setListener(null)
                    tip.animate().setStartDelay(0)
                    setVisibilityState(tip, false, false)
                }
            })
            .start()
    }

    companion object {
        const val TIP_SHOW_MILLIS = 3000L
    }
}

/**
 * Ends the shrink of the badge: runs onShrunk (which sets the new text) and grows the badge back
 * to full size over 150 ms.
 */
internal class BoxWidget(private val badge: View, private val onShrunk: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        badge.animate().setListener(null)
        onShrunk()
        badge.animate().scaleX(1f).scaleY(1f).setDuration(150).start()
    }
}
