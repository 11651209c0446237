/*
 * Turns an Animator's start event into a single no-argument callback; the end, cancel and repeat
 * handlers only check their argument.
 */
package effects;

import android.animation.Animator;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AnimatorStartListener implements Animator.AnimatorListener {
    public final Function0 callback;

    public AnimatorStartListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Runs on every start, including each later start() of the same animator; repeats within
        // one run go to onAnimationRepeat and do not trigger it.
        this.callback.invoke();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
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
