package animationlisteners;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.view.ViewExtKt;

/**
 * End action of the freeing-memory readout's slide back (BoosterEndAnimatorListener): the content
 * layout (with the ad card) and the finish button, built hidden and transparent by BoosterView,
 * are shown and faded in.
 */
public final class BoosterContentRevealAction implements Runnable {
    public final BoosterView booster;

    public BoosterContentRevealAction(BoosterView boosterView) {
        this.booster = boosterView;
    }

    @Override
    public void run() {
        View content = (ConstraintLayout) this.booster.contentLayout.getValue();
        ViewExtKt.setVisibilityState(content, true, false);
        content.animate().alpha(1.0f).setDuration(300L).start();
        View finishButton = (TextView) this.booster.finishButton.getValue();
        ViewExtKt.setVisibilityState(finishButton, true, false);
        finishButton.animate().alpha(1.0f).setDuration(300L).start();
    }
}
