/*
 * Runnable that shows an AdDialog for a key. It first asks AdUrlBuilder to dismiss the dialog held
 * under that key, then stores the new dialog in AdUrlBuilder's dialogs map under the same key,
 * replacing the old entry. Dialogs must be created and shown on a Looper thread, normally the main
 * thread.
 */
package app.ui;

import android.app.Activity;

public final class ShowDialogTask implements Runnable {
    public final String dialogKey;
    public final Activity activity;
    public final boolean cancelable;
    public final int styleType;
    /**
     * The only constructor sets this to null, so every dialog built here receives a null callback.
     */
    public final TaskCallback2 callback;

    public ShowDialogTask(String key, Activity activity, boolean cancelable, int style) {
        this.dialogKey = key;
        this.activity = activity;
        this.cancelable = cancelable;
        this.styleType = style;
        this.callback = null;
    }

    @Override
    public void run() {
        AdUrlBuilder.getInstance().dismissDialog(dialogKey);
        AdDialog dialog = new AdDialog(
            activity,
            dialogKey,
            cancelable,
            styleType,
            callback);
        dialog.show();
        AdUrlBuilder.getInstance().dialogs.put(dialogKey, dialog);
    }
}
