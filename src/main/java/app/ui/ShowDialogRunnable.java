/*
 * Adjusts the content view of a LoadingDialog window when run. The fullscreen flag chooses between
 * posting ContentVisibilityRunnable and a TaskRunnable with argument 6, both through
 * MainThreadUtils.runOnMainThread.
 */
package app.ui;

import android.view.ViewGroup;
import android.view.Window;

import app.context.MainThreadUtils;

public final class ShowDialogRunnable implements Runnable {
    public final LoadingDialog dialogRef;
    public final boolean fullscreen;

    @Override
    public final void run() {
        LoadingDialog dialog = this.dialogRef;
        boolean fullscreen = this.fullscreen;
        Window win = dialog.getWindow();
        // Does nothing if the dialog has no window, no decor view, or no android.R.id.content
        // child, for example before it has been created.
        if (win != null && win.getDecorView() != null) {
            ViewGroup content = (ViewGroup)win.getDecorView().findViewById(android.R.id.content);
            if (content != null) {
                // The dialog and flag are copied at construction, so the same choice is made each
                // time the runnable runs.
                if (fullscreen) {
                    MainThreadUtils.runOnMainThread(new ContentVisibilityRunnable(content));
                } else {
                    MainThreadUtils.runOnMainThread(new TaskRunnable(content, 6));
                }

            }
        }
    }

    public ShowDialogRunnable(LoadingDialog dialogRef, boolean fullscreen) {
        this.dialogRef = dialogRef;
        this.fullscreen = fullscreen;
    }
}
