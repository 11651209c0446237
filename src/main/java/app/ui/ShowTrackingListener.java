/*
 * On each show of the dialog, tracks one event named by xorDecrypt. Its properties are a fresh
 * HashMap copy of a PayloadMap built from the dialog host.
 */
package app.ui;

import android.content.DialogInterface;

import tracking.EventTracker;

public final class ShowTrackingListener implements DialogInterface.OnShowListener {

    public final PreferenceHolder dialogHost;

    public ShowTrackingListener(PreferenceHolder dialogHost, ActionCallback permissionRequester) {
        this.dialogHost = dialogHost;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        PreferenceHolder dialogHost = this.dialogHost;
        EventTracker.track(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new java.util.HashMap<String, Object>(new PayloadMap(dialogHost)));
    }
}
