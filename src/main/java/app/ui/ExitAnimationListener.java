package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends the exit-zone fade-out of a FloatingPanel (DragHandler.showExitAnimation): once the gradient
 * has faded to transparent it is hidden, until the next drag shows it again.
 */
public final class ExitAnimationListener extends AnimatorListenerAdapter {
    public final FloatingPanel panel;

    public ExitAnimationListener(FloatingPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        panel.exitGradient.setVisibility(View.GONE);
    }
}
