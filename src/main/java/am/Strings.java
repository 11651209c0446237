package am;

import android.text.TextUtils;

import app.config4.SessionInfo;

/** String checks of the embedded SDK's session (app.ui.RequestHandler). */
public final class Strings {

    private Strings() {
    }

    /** True while the SDK session has no user id: a guest, whose report is not sent. */
    public static boolean isGuest() {
        return TextUtils.isEmpty(SessionInfo.getInstance().getUid());
    }
}
