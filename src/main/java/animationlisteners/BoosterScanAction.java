package animationlisteners;

import android.animation.ValueAnimator;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.view.ViewExtKt;

/**
 * End action of the rocket's 600 ms slide into place when scanning starts (MemoryStateProperty):
 * the rain plays behind the rocket and the background turns from green to blue
 * (ColorAndProgressListener type 0) over the rest of the 3000 ms memory count; when the colour
 * animator ends, BoosterStateAnimatorListener moves the booster to Finished.
 */
public final class BoosterScanAction implements Runnable {
    public final BoosterView booster;

    public BoosterScanAction(BoosterView boosterView) {
        this.booster = boosterView;
    }

    @Override
    public void run() {
        LottieAnimationView rain = (LottieAnimationView) this.booster.rainAnimation.getValue();
        ViewExtKt.setVisibilityState(rain, true, false);
        rain.playAnimation();
        ValueAnimator colorAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        colorAnimator.setDuration(3000L - 600L);
        colorAnimator.addUpdateListener(new ColorAndProgressListener(this.booster, 0));
        colorAnimator.addListener(new BoosterStateAnimatorListener(this.booster));
        colorAnimator.start();
    }
}
