/*
 * Relays an animator's start and end to the Revealable's onRevealStart and onRevealEnd, so a
 * reveal target can prepare before its animation and clean up after it.
 */
package app.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class CircularRevealListener extends AnimatorListenerAdapter {

    public final Revealable target;

    public CircularRevealListener(Revealable target) {
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        target.onRevealStart();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        target.onRevealEnd();
    }
}
