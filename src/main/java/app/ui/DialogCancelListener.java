package app.ui;

import android.content.DialogInterface;

import app.crypto.AppUtils;
import app.crypto.CommonUtils;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final PreferenceHolder host;
    public final DialogWrapper.Callback callback;

    public DialogCancelListener(PreferenceHolder host, ViewSetup callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        CommonUtils.trackEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new TaskEventParams(host));
        if (callback != null) {
            ((ViewSetup) callback).run();
        }
    }
}
