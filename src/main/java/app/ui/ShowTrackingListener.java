package app.ui;

import android.content.DialogInterface;

import app.crypto.TaskUtils;

public final class ShowTrackingListener implements DialogInterface.OnShowListener {

    public final PreferenceHolder dialogHost;

    public ShowTrackingListener(PreferenceHolder dialogHost, ActionCallback permissionRequester) {
        this.dialogHost = dialogHost;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        PreferenceHolder dialogHost = this.dialogHost;
        TaskUtils.runOnMain(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new PayloadMap(dialogHost));
    }
}
