/*
 * When an animation on a FloatingMenu ends, this listener hides the menu's five item buttons and
 * clears their translations. That returns them to their laid-out positions, so the next animation
 * starts from a known state.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ResetVisibilityListener extends AnimatorListenerAdapter {
    public final FloatingMenu target;

    @Override
    public final void onAnimationEnd(final Animator animation) {
        super.onAnimationEnd(animation);
        // Reset visibility of all views.
        this.target.item1Button.setVisibility(View.INVISIBLE);
        this.target.item2Button.setVisibility(View.INVISIBLE);
        this.target.item3Button.setVisibility(View.INVISIBLE);
        this.target.item4Button.setVisibility(View.INVISIBLE);
        this.target.item5Button.setVisibility(View.INVISIBLE);

        // Translations are cleared after the buttons are hidden, so the jump back to their resting
        // positions happens out of sight.
        this.target.item1Button.setTranslationX(0);
        this.target.item1Button.setTranslationY(0);
        this.target.item2Button.setTranslationX(0);
        this.target.item2Button.setTranslationY(0);
        this.target.item3Button.setTranslationX(0);
        this.target.item3Button.setTranslationY(0);
        this.target.item4Button.setTranslationX(0);
        this.target.item4Button.setTranslationY(0);
        this.target.item5Button.setTranslationX(0);
        this.target.item5Button.setTranslationY(0);
    }

    public ResetVisibilityListener(final FloatingMenu target) {
        super();
        this.target = target;
    }
}
