package animationlisteners;

import android.animation.ValueAnimator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Update listener of BoosterEndAnimatorListener's 90-to-44 animator: the freeing-memory readout
 * shrinks from its starting 90 sp to 44 sp while it slides back up.
 */
public final class FreeingSizeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BoosterView booster;

    public FreeingSizeUpdateListener(BoosterView boosterView) {
        this.booster = boosterView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        this.booster.getFreeingMemoryView().setSizeSp(((Float) animator.getAnimatedValue()).floatValue());
    }
}
