package app.ui;

import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;

/**
 * FullscreenViewDialog adds FLAG_NOT_FOCUSABLE before the dialog shows, so that showing it does not
 * bring the system bars back; once the dialog is shown the flag is cleared again so the dialog can
 * take input.
 */
public final class WindowShowListener implements DialogInterface.OnShowListener {

    public final Window window;

    public WindowShowListener(Window window) {
        this.window = window;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
