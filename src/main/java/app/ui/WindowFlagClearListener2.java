package app.ui;

import android.content.DialogInterface;
import android.view.Window;

/**
 * Makes the dialog window focusable once the dialog is shown.
 */
public final class WindowFlagClearListener2 implements DialogInterface.OnShowListener {

    public final Window window;

    public WindowFlagClearListener2(Window window) {
        this.window = window;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        window.clearFlags(8); // FLAG_NOT_FOCUSABLE
    }
}
