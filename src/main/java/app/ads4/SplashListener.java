/*
 * Holds a placement id, a SyncList created with 5, and an atomic loading flag that starts false.
 * These serve a splash ad listener whose class body defines no callback methods.
 */
package app.ads4;

import app.crypto.AppUtils;
import app.dispatch.SyncList;

import com.openmediation.sdk.splash.SplashAdListener;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SplashListener implements SplashAdListener {

    public final String placementId;
    public final SyncList eventBuffer = new SyncList(5);
    public final AtomicBoolean isLoading = new AtomicBoolean(false);

    static {
        // Decoded once when the class loads; the result is not kept.
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    }

    public SplashListener(String placementId) {
        this.placementId = placementId;
    }

}
