/*
 * Drives the next step of a BoosterView animation. When the animation it listens to ends, it hides
 * the overlay animation. In the same call it starts two 600 ms animations that run side by side:
 * one slides the freeing memory view to translationY dpToPx(0), and the other animates a value
 * from 90 down to 44.
 */
package animationlisteners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.ViewPropertyAnimator;

import com.airbnb.lottie.LottieAnimationView;

import app.util.dimen.ScreenMetrics;
import kotlin.jvm.internal.Intrinsics;
import app.ui.view.ViewExtKt;

public final class BoosterEndAnimatorListener extends AnimatorListenerAdapter {
    public static final int DEFAULT_VALUE;
    public final BoosterView booster;

    static {
        DEFAULT_VALUE = 0;
    }

    public BoosterEndAnimatorListener(BoosterView boosterView) {
        this.booster = boosterView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        super.onAnimationEnd(animator);
        ViewExtKt.setVisibilityState((LottieAnimationView) this.booster.overlayAnimation.getValue(), false, false);
        ViewPropertyAnimator translateAnimator = this.booster.getFreeingMemoryView().animate().setDuration(600L).translationY(ScreenMetrics.dpToPx(0.0f));
        BoosterView endBooster = this.booster;
        // When the slide finishes, BoosterContentRevealAction runs with the same BoosterView.
        translateAnimator.withEndAction(new BoosterContentRevealAction(endBooster)).start();
        // Starts at 90, the value FreeingMemoryViewFactory passes to setSizeSp, so the first frame
        // matches the view's initial setup.
        ValueAnimator sizeAnimator = ValueAnimator.ofFloat(90.0f, 44.0f);
        BoosterView boosterView = this.booster;
        sizeAnimator.setDuration(600L);
        // Each frame's animated float goes to FreeingSizeUpdateListener, which is bound to the
        // same view.
        sizeAnimator.addUpdateListener(new FreeingSizeUpdateListener(boosterView));
        sizeAnimator.start();
    }
}
