/*
 * Delayed hide for the reward popup; it removes the popup from its float view layout only while
 * the popup still has a parent.
 */
package app.soltalin;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ParentCheckRunnable implements Runnable {
    public final RewardBalanceView view;
    public final ConstraintLayout layout;

    @Override
    public final void run() {
        // A popup that was already removed has no parent, so a late run does nothing.
        if (this.view.getParent() != null) {
            this.view.hide(this.layout);
        }
    }

    public ParentCheckRunnable(RewardBalanceView view, RewardBalanceFloatView layout) {
        this.view = view;
        this.layout = layout;
    }
}
