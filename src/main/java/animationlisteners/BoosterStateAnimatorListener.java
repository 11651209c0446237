package animationlisteners;

import android.animation.Animator;

import app.crypto.Intrinsics;

/**
 * Moves the booster to Finished when the animation ends; the other callbacks only check for null.
 */
public final class BoosterStateAnimatorListener implements Animator.AnimatorListener {
    public final BoosterView booster;

    public BoosterStateAnimatorListener(BoosterView boosterView) {
        this.booster = boosterView;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.f(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.f(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.f(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.f(animator, "animator");
        BoosterView boosterView = this.booster;
        // Android calls onAnimationEnd after onAnimationCancel too, so a cancelled animation also
        // lands in Finished. Index 1 must stay boosterState.
        boosterView.boosterStateProperty.d(boosterView, BoosterState.Finished.INSTANCE, BoosterView.delegatedProperties[1]);
    }
}
