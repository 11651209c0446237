/*
 * Uses reflection to check whether the offer wall SDK class is on the classpath, and asks the SDK
 * whether it is initialized only after that check passes.
 */
package app.ads4;

import com.veldavex.sdk.OfferWall;

import app.crypto.AppUtils;
import app.log.AppLogger;

public final class OfferWallSupport {
    public static final String logTag = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public static boolean isOfferWallPresent() {
        try {
            Class.forName(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return true;
        } catch (ClassNotFoundException e) {
            AppLogger.logDebug(logTag, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
            return false;
        }
    }

    public static boolean isInitialized() {
        if (!isOfferWallPresent()) {
            return false;
        }
        // Runs only after the class lookup succeeds, so OfferWall.getInstance is never called when
        // the SDK is absent.
        return OfferWall.getInstance().isInitialized();
    }
}
