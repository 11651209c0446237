/*
 * Clears window flag bit 8 on the given window each time the dialog it listens to is shown.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.Window;

public final class WindowFlagClearListener implements DialogInterface.OnShowListener {
    public final Window window;

    public WindowFlagClearListener(Window window) {
        this.window = window;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // Acts on the window captured at construction, not on the window of the dialog passed in.
        this.window.clearFlags(8);
    }
}
