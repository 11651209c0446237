/*
 * Tells whether the offerwall SDK is usable: its class must resolve by name, and only then is
 * Adjoe.isInitialized called, so the SDK type is not touched when it is absent.
 */
package app.ads4;

import io.adjoe.sdk.Adjoe;

import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto.AppUtils;
import app.ui.SdkHelper;

public final class AdjoeAvailability {
    public static final String LOG_TAG;
    /**
     * Starts false; isAvailable asks the SDK directly and does not read this flag.
     */
    public static AtomicBoolean initialized;

    static {
        LOG_TAG = AppUtils.xorDecrypt(new byte[0], new byte[0]);
        AdjoeAvailability.initialized = new AtomicBoolean(false);
    }

    public static boolean isAvailable() {
        if (!isClassPresent()) {
            return false;
        }
        return Adjoe.isInitialized();
    }

    public static boolean isClassPresent() {
        try {
            Class.forName(AppUtils.xorDecrypt(new byte[0], new byte[0]));
            return true;
        } catch (final ClassNotFoundException ex) {
            SdkHelper.logDetail(AdjoeAvailability.LOG_TAG, AppUtils.xorDecrypt(new byte[0], new byte[0]));
            return false;
        }
    }
}
