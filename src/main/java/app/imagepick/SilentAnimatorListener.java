/*
 * Base animator listener that turns start, repeat and cancel into no-ops and makes them final, so
 * subclasses such as PaddingResetListener supply only onAnimationEnd.
 */
package app.imagepick;

import android.animation.Animator;

import kotlin.jvm.internal.Intrinsics;

public abstract class SilentAnimatorListener implements Animator.AnimatorListener {

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }
}
