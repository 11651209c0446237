/*
 * Shows the holder's progress bar when visibility is 1 or more and sets it GONE otherwise.
 */
package app.ui;

import android.view.View;

public final class VisibilityRunnable implements Runnable {

    public final EarnItemViewHolder owner;
    /**
     * This is not an Android View constant: View.VISIBLE is 0, which here hides the bar.
     */
    public final int visibility;

    public VisibilityRunnable(EarnItemViewHolder owner, int visibility) {
        this.owner = owner;
        this.visibility = visibility;
    }

    @Override
    public void run() {
        owner.progressBar.setVisibility(visibility >= 1 ? View.VISIBLE : View.GONE);
    }
}
