package app.ads8;

import java.util.ArrayList;

import app.crypto.AppUtils;

/**
 * Waits for the calendar permission that WebViewBridge.calendarReminder asks for (as PermissionCallback does for
 * queryCalendar and PermissionResultListener for deleteCalendar): granted, the page's reminder is added; refused,
 * the page is answered with code 3.
 */
public final class ListCallbackAdapter implements ListenerRegistry.Listener {
    public final NativeBridge owner;
    public final String action;
    public final NativeBridge.Callback callback;

    public ListCallbackAdapter(NativeBridge owner, String action, NativeBridge.Callback callback) {
        this.owner = owner;
        this.action = action;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(ArrayList list) {
        ListenerRegistry.removeListener(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this);
        if (list.isEmpty() || !list.contains(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            return;
        }
        NativeBridge.fetchPushList(action, callback);
    }

    @Override
    public final void onError(ArrayList list) {
        ListenerRegistry.removeListener(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this);
        if (list.isEmpty() || !list.contains(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            return;
        }
        NativeBridge.callWithArgs(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), 3, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), callback, new String[0]);
    }
}
