/*
 * Reports whether the offer wall can be shown. It needs the SDK class to resolve by name and both
 * sdkLoaded and offerWallLoaded to be true; a failed lookup is logged. Both flags start false, and
 * nothing in this file sets them to true.
 */
package app.ads4;

import com.adgem.android.OfferWallCallback;

import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto.AppUtils;
import app.ui.SdkHelper;

public final class AdgemOfferWall implements OfferWallCallback {
    public static final String LOG_TAG;
    public static AtomicBoolean offerWallLoaded;
    public static AtomicBoolean sdkLoaded;

    static {
        LOG_TAG = AppUtils.xorDecrypt(new byte[0], new byte[0]);
        AdgemOfferWall.sdkLoaded = new AtomicBoolean(false);
        AdgemOfferWall.offerWallLoaded = new AtomicBoolean(false);
    }

    public static boolean isOfferWallReady() {
        // The class check runs first, so a missing SDK returns false without either flag being
        // read.
        return isSdkPresent() && AdgemOfferWall.sdkLoaded.get() && AdgemOfferWall.offerWallLoaded.get();
    }

    public static boolean isSdkPresent() {
        try {
            Class.forName(AppUtils.xorDecrypt(new byte[0], new byte[0]));
            return true;
        } catch (final ClassNotFoundException ex) {
            SdkHelper.logDetail(AdgemOfferWall.LOG_TAG, AppUtils.xorDecrypt(new byte[0], new byte[0]));
            return false;
        }
    }
}
