/*
 * When run, animates the held view's scaleX and scaleY back to 1.0, starting at once.
 */
package ui.actions;

import android.view.View;

public final class ScaleResetRunnable implements Runnable {
    public final View view;

    public ScaleResetRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        View view = this.view;
        view.animate().scaleX(1.0F).scaleY(1.0F).start();
    }
}
