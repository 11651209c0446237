package app.cleaner

import android.animation.ValueAnimator
import com.albevo.music.modules.toolcenter.impl.ui.cleaner.CleanerActivity

class TranslateUpdateListener(private val activity: CleanerActivity, private val withFraction: Boolean) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Cast needs a float-valued animator, such as one from ValueAnimator.ofFloat; other value
        // types throw ClassCastException.
        // The scanning readouts, the list and the clean button slide out together.
        activity.viewBinding.scanningPath.translationY = animator.animatedValue as Float
        activity.viewBinding.scanningProgress.translationY = animator.animatedValue as Float
        activity.viewBinding.recyclerView.translationY = animator.animatedValue as Float
        activity.viewBinding.cleanLayout.translationY = animator.animatedValue as Float
        // Background colour tracks animation progress from cleanColor to doneColor.
        if (withFraction) activity.animateBackground(
            animator.animatedFraction,
            CleanerActivity.cleanColor,
            CleanerActivity.doneColor
        )
    }
}
