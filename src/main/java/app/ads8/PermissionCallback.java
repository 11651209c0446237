/*
 * One-shot listener registered with ListenerRegistry. Whichever callback fires first unregisters
 * it. Then, when the result list contains one specific entry, success shows the stored placement
 * through NativeBridge, and error loads an ad with fixed placement strings, type 3 and no extras.
 */
package app.ads8;

import java.util.ArrayList;

import app.crypto.AppUtils;

public final class PermissionCallback implements ListenerRegistry.Listener {

    public final NativeBridge owner;
    public final String placement;
    public final NativeBridge.Callback listener;

    @Override
    public final void onSuccess(ArrayList list) {
        // Removal comes first, so the listener is dropped even when the list does not qualify.
        ListenerRegistry.removeListener(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this);
        // An empty list returns early; the list itself must not be null.
        if (list.isEmpty() || !list.contains(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            return;
        }
        NativeBridge owner = this.owner;
        String placement = this.placement;
        NativeBridge.Callback listener = this.listener;
        owner.getClass();
        NativeBridge.showAd(placement, listener);
    }

    @Override
    public final void onError(ArrayList list) {
        ListenerRegistry.removeListener(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this);
        if (list.isEmpty() || !list.contains(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            return;
        }
        NativeBridge owner = this.owner;
        // The error path ignores the stored placement and uses fixed strings instead.
        String placement = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        String placement2 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        NativeBridge.Callback listener = this.listener;
        String[] extras = {};
        owner.getClass();
        NativeBridge.loadAd(placement, 3, placement2, listener, extras);
    }

    public PermissionCallback(NativeBridge nativeBridge, String str, NativeBridge.Callback callback) {
        this.owner = nativeBridge;
        this.placement = str;
        this.listener = callback;
    }
}
