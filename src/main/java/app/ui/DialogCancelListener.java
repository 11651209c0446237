/*
 * Records a tracking event when a dialog is cancelled, then runs the optional callback; the event
 * is always sent before the callback runs.
 */
package app.ui;

import android.content.DialogInterface;

import app.crypto.AppUtils;
import tracking.EventTracker;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final PreferenceHolder host;
    public final Runnable callback;

    public DialogCancelListener(PreferenceHolder host, ActionCallback callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Event parameters come from the host through TaskEventParams and are copied into a fresh
        // HashMap before they are handed to EventTracker.
        EventTracker.track(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new java.util.HashMap<String, Object>(new TaskEventParams(host)));
        // A null callback is allowed, and then the cancel only records the event.
        if (callback != null) {
            callback.run();
        }
    }
}
