package app.ads4;

import android.util.Log;

import app.crypto.AppUtils;

import io.adjoe.sdk.AdjoeInitialisationListener;

/**
 * Initialization callback for the Adjoe SDK.
 *
 * Reports the result of the initialization to the ad callback.
 *
 * @see AdjoeInitialisationListener
 */
public final class AdjoeInitListener implements AdjoeInitialisationListener {

    public final String placementId;
    public final InitCallback2 callback;

    /**
     * Creates an Adjoe initialization listener for the given placement.
     *
     * @param placementId unique identifier for initialization tracking
     * @param callback to notify of initialization results
     */
    public AdjoeInitListener(String placementId, InitCallback2 callback) {
        this.placementId = placementId;
        this.callback = callback;
    }

    /**
     * Called when Adjoe SDK initialization fails.
     *
     * Logs error and notifies the callback of the failure.
     *
     * @param exception error during initialization
     */
    @Override
    public final void onInitialisationError(Exception exception) {
        String errorMsg = exception == null
            ? AppUtils.xorDecrypt(new byte[] {}, new byte[] {})
            : exception.getLocalizedMessage();
        Log.e(AppUtils.xorDecrypt(new byte[] {}, new byte[] {}), AppUtils.xorDecrypt(new byte[] {}, new byte[] {}) + errorMsg);
        AdjoeAvailability.initialized.set(false);
        s3.AppUtils.logWithCallbackData(
            4,
            placementId,
            callback,
            AppUtils.xorDecrypt(new byte[] {}, new byte[] {}) + errorMsg
        );
    }

    /**
     * Called when Adjoe SDK initialization completes successfully.
     *
     * Logs success and notifies the callback that the SDK is ready for use.
     */
    @Override
    public final void onInitialisationFinished() {
        Log.d(AppUtils.xorDecrypt(new byte[] {}, new byte[] {}), AppUtils.xorDecrypt(new byte[] {}, new byte[] {})
        );
        AdjoeAvailability.initialized.set(false);
        s3.AppUtils.logWithCallback(4, placementId, callback);
    }
}
