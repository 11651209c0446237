/*
 * Turns an Animator's end event into a single no-argument callback, so callers can react to an
 * animation finishing without implementing the whole listener interface.
 */
package effects;

import android.animation.Animator;

import app.treasure.card.CardRevealAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AnimatorEndListener implements Animator.AnimatorListener {
    public final Function0 callback;

    public AnimatorEndListener(CardRevealAction callback) {
        this.callback = callback;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Android also calls onAnimationEnd after onAnimationCancel, so a cancelled animation
        // still triggers the callback.
        this.callback.invoke();
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

}
