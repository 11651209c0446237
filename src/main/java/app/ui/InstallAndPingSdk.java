package app.ui;

import android.content.Context;
import android.text.TextUtils;

/**
 * The embedded SDK's start check of a video offer and its snapshot ping, as ActionDispatcher calls
 * them (banner actions, invite and share offers, video offers).
 */
public final class InstallAndPingSdk {
    public static InstallAndPingSdk instance;

    /** Sends the SDK's state snapshot (SdkHelper.uploadSnapshot). */
    public static void upload() {
        SdkHelper.uploadSnapshot();
    }

    /**
     * Whether a video offer may start: there is a context to play it in and its target names the ad
     * placement the SDK's handlers look the ad up by (LandpageParam.placement).
     */
    public static boolean isAllowed(Context context, String placement, String extra) {
        return context != null && !TextUtils.isEmpty(placement);
    }
}
