/*
 * Marks a BoosterView as Finished when the animator it is attached to ends. The start, repeat and
 * cancel callbacks only null-check their argument.
 */
package animationlisteners;

import android.animation.Animator;

import kotlin.jvm.internal.Intrinsics;

public final class BoosterStateAnimatorListener implements Animator.AnimatorListener {
    public final BoosterView booster;

    public BoosterStateAnimatorListener(BoosterView boosterView) {
        this.booster = boosterView;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        BoosterView boosterView = this.booster;
        // Writes through the delegate with reference 1, the same path setBoosterState uses.
        // Android calls onAnimationEnd after onAnimationCancel, so a cancelled animation also ends
        // in Finished.
        boosterView.boosterStateProperty.setValue(boosterView, BoosterView.delegatedProperties[1], BoosterState.Finished.INSTANCE);
    }
}
