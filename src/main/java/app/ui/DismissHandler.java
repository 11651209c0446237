/*
 * Dialog dismiss listener that reports an event to EventTracker, with parameters built from the
 * host through StringParamMap2, and then runs the optional callback.
 */
package app.ui;

import android.content.DialogInterface;

import tracking.EventTracker;

public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final PreferenceHolder host;
    public final Runnable callback;

    public DismissHandler(PreferenceHolder host, ActionCallback callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        EventTracker.track(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new java.util.HashMap<String, Object>(new StringParamMap2(host)));
        // The callback is stored as a Runnable but was passed in as an ActionCallback, so the cast
        // back holds.
        if (callback != null) {
            ((ActionCallback) callback).run();
        }
    }
}
