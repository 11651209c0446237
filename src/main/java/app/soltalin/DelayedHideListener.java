/*
 * Chains a delayed hide onto an animation of a view. When the first animation ends,
 * DelayedHideListener waits 1500 ms and then runs ScaleOutRunnable, which shrinks the view to zero
 * scale in 100 ms. ScaleOutEndListener then hides the view through setVisibilityState. Each
 * listener first removes itself from the view's animator.
 */
package app.soltalin;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import app.ui.view.ViewExtKt;

public final class DelayedHideListener extends AnimatorListenerAdapter {
    public final View view;

    @Override
    public final void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // The view's ViewPropertyAnimator keeps its listener across animate() calls; if it were
        // not cleared, this callback would fire again when the scale-out ends.
        view.animate().setListener(null);
        View rootView = view;
        // The 1500 ms delay counts from the end of the first animation.
        rootView.postDelayed(new ScaleOutRunnable(view), 1500L);
    }

    public DelayedHideListener(ConstraintLayout view) {
        this.view = view;
    }

    public static final class ScaleOutEndListener extends AnimatorListenerAdapter {
        public final View view;

        @Override
        public final void onAnimationEnd(Animator animation) {
            Intrinsics.checkNotNullParameter(animation, "animation");
            view.animate().setListener(null);
            // Runs only after the view has reached zero scale.
            ViewExtKt.setVisibilityState(view, false, false);
        }

        public ScaleOutEndListener(View view) {
            this.view = view;
        }
    }

    public static final class ScaleOutRunnable implements Runnable {
        public final View view;

        @Override
        public final void run() {
            view.animate()
                    .scaleX(0.0F)
                    .scaleY(0.0F)
                    .setDuration(100L)
                    .setListener(new ScaleOutEndListener(view))
                    .start();
        }

        public ScaleOutRunnable(View view) {
            this.view = view;
        }
    }
}
