/*
 * One-shot listener that unregisters itself from ListenerRegistry on either result and then looks
 * for a particular entry in the returned list. On success, finding the entry leads to
 * NativeBridge.requestPermission with the stored name and callback. On error, it leads to a
 * NativeBridge.callWithArgs call with code 3 and the same callback. An empty list, or one without
 * the entry, ends the call with nothing more done.
 */
package app.ads8;

import app.crypto.AppUtils;

import java.util.ArrayList;

public final class PermissionResultListener implements ListenerRegistry.Listener {
    public final NativeBridge owner;
    public final String name;
    public final NativeBridge.Callback callback;

    @Override
    public final void onSuccess(ArrayList list) {
        // Removal comes first so the listener is unregistered even when the list check returns
        // early.
        ListenerRegistry.removeListener(AppUtils.xorDecrypt(new byte[0], new byte[0]), this);
        if (list.isEmpty() || !list.contains(AppUtils.xorDecrypt(new byte[0], new byte[0]))) {
            return;
        }
        NativeBridge.requestPermission(this.name, this.callback);
    }

    @Override
    public final void onError(ArrayList list) {
        ListenerRegistry.removeListener(AppUtils.xorDecrypt(new byte[0], new byte[0]), this);
        if (list.isEmpty() || !list.contains(AppUtils.xorDecrypt(new byte[0], new byte[0]))) {
            return;
        }
        NativeBridge.callWithArgs(AppUtils.xorDecrypt(new byte[0], new byte[0]), 3, AppUtils.xorDecrypt(new byte[0], new byte[0]), this.callback, new String[0]);
    }

    public PermissionResultListener(NativeBridge owner, String name, NativeBridge.Callback callback) {
        this.owner = owner;
        this.name = name;
        this.callback = callback;
    }
}
