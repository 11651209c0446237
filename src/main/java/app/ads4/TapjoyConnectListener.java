/*
 * Receives the connect result for one placement, logs it and sets TapjoyAvailability.initialized
 * to false. It then passes the outcome on to connectCallback through s3.AppUtils, using code 5 in
 * both cases. On failure logWithCallbackData also carries a message, while on success
 * logWithCallback carries none.
 */
package app.ads4;

import com.tapjoy.TJConnectListener;

import app.crypto.AppUtils;
import app.log.AppLogger;

public final class TapjoyConnectListener implements TJConnectListener {
    /**
     * Fixed at construction and passed along with code 5 in every report, so one listener serves a
     * single placement and callback.
     */
    public final String placement;
    public final InitCallback2 connectCallback;

    public TapjoyConnectListener(final String placement, final InitCallback2 connectCallback) {
        this.placement = placement;
        this.connectCallback = connectCallback;
    }

    @Override
    public final void onConnectFailure() {
        AppLogger.debugWithPrefix(AppUtils.xorDecrypt(new byte[0], new byte[0]),
                AppUtils.xorDecrypt(new byte[0], new byte[0]), false);

        TapjoyAvailability.initialized.set(false);
        s3.AppUtils.logWithCallbackData(5, this.placement, this.connectCallback,
                AppUtils.xorDecrypt(new byte[0], new byte[0]));
    }

    @Override
    public final void onConnectSuccess() {
        AppLogger.debugWithPrefix(AppUtils.xorDecrypt(new byte[0], new byte[0]),
                AppUtils.xorDecrypt(new byte[0], new byte[0]), false);

        TapjoyAvailability.initialized.set(false);
        s3.AppUtils.logWithCallback(5, this.placement, this.connectCallback);
    }
}
