package app.ui;

import android.content.DialogInterface;

import app.crypto.EventDispatcher;

public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final PreferenceHolder host;
    public final AdResult.DismissCallback callback;

    public DismissHandler(PreferenceHolder host, ActionCallback callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        EventDispatcher.dispatch(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new DismissAction(host));
        if (callback != null) {
            ((ActionCallback) callback).run();
        }
    }
}
