package app.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Re-applies the immersive flags whenever the system UI visibility of the
 * dialog window changes.
 */
public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {

    public final Dialog dialog;

    public SystemUiVisibilityListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        Dialog shownDialog = this.dialog;
        View window = shownDialog.getWindow().getDecorView();
        int uiFlags = 0x1002; // IMMERSIVE_STICKY | HIDE_NAVIGATION
        window.setSystemUiVisibility(window.getSystemUiVisibility() | uiFlags);
    }
}
