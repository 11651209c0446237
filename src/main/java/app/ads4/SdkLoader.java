/*
 * Holds static flags for an SDK's readiness and failure, and uses reflection to check whether the
 * SDK class can be loaded, logging at debug level when it cannot.
 */
package app.ads4;

import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto.AppUtils;
import app.log.AppLogger;

public final class SdkLoader {
    public static final String logTag = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    /**
     * Both flags start false and are static AtomicBooleans, so any thread can read or set them
     * without a lock.
     */
    public static AtomicBoolean sdkReady = new AtomicBoolean(false);
    public static AtomicBoolean sdkFailed = new AtomicBoolean(false);

    public static boolean isSdkPresent() {
        try {
            Class.forName(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return true;
        } catch (ClassNotFoundException e) {
            AppLogger.logDebug(logTag, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
            return false;
        }
    }
}
