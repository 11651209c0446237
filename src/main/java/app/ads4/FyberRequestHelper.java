package app.ads4;

import android.content.Intent;

import com.fyber.ads.AdFormat;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;

import app.crypto.AppUtils;
import app.log.AppLogger;
import app.ui.SdkHelper;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Holds the state of Fyber ad requests: the request status, the intent
 * of an available ad and the placement being requested.
 *
 * @see RequestCallback
 */
public final class FyberRequestHelper {

    /**
     * Log tag for debugging.
     */
    public static final String LOG_TAG = AppUtils.xorDecrypt(new byte[] {}, new byte[] {});

    /**
     * Status constants for state machine.
     */
    private static final int STATUS_IDLE = 0;
    private static final int STATUS_FAILED = 2;
    private static final int STATUS_READY = 3;

    /**
     * Current status of the helper state machine.
     */
    public static int status = STATUS_IDLE;

    /**
     * Pending intent from successful request.
     */
    public static Intent pendingIntent = null;

    /**
     * Current placement ID being processed.
     */
    public static AtomicReference<String> placementId = new AtomicReference<>("");

    // Locks for thread safety
    public static ReentrantReadWriteLock statusLock = new ReentrantReadWriteLock();
    public static ReentrantReadWriteLock intentLock = new ReentrantReadWriteLock();

    /**
     * Gets the pending intent safely.
     */
    public static Intent getPendingIntent() {
        intentLock.readLock().lock();
        try {
            return pendingIntent;
        } finally {
            intentLock.readLock().unlock();
        }
    }

    /**
     * Sets the status safely.
     */
    public static void setStatus(int newStatus) {
        statusLock.writeLock().lock();
        try {
            status = newStatus;
        } finally {
            statusLock.writeLock().unlock();
        }
    }

    /**
     * Sets the pending intent safely.
     */
    public static void setPendingIntent(Intent intent) {
        intentLock.writeLock().lock();
        try {
            pendingIntent = intent;
        } finally {
            intentLock.writeLock().unlock();
        }
    }

    /**
     * Gets the placement ID.
     */
    public static String getPlacementId() {
        return placementId.get();
    }

    /**
     * Callback implementation for Fyber ad requests.
     *
     * Handles the request/available/error callbacks from Fyber SDK and
     * dispatches them through the standard ad callback system.
     */
    public static final class FyberRequestCallback implements RequestCallback {

        public final String placementId;
        public final InitCallback2 callback;

        /**
         * Creates a request callback for the given placement.
         *
         * @param placementId unique identifier for this request
         * @param callback to notify of request results
         */
        public FyberRequestCallback(String placementId, InitCallback2 callback) {
            this.placementId = placementId;
            this.callback = callback;
        }

        /**
         * Called when an ad becomes available for the request.
         *
         * @param intent intent to show the ad, or null if unavailable
         */
        @Override
        public final void onAdAvailable(Intent intent) {
            AppLogger.debugWithPrefix(AppUtils.xorDecrypt(new byte[] {}, new byte[] {}), AppUtils.xorDecrypt(new byte[] {}, new byte[] {}) + (intent != null), false);

            String errMsg = AppUtils.xorDecrypt(new byte[] {}, new byte[] {});
            if (intent == null) {
                setStatus(STATUS_FAILED);
                s3.AppUtils.logWithCallbackData(
                    7,
                    placementId,
                    callback,
                    AppUtils.xorDecrypt(new byte[] {}, new byte[] {})
                );
            } else {
                errMsg = AppUtils.xorDecrypt(new byte[] {}, new byte[] {});
                setStatus(STATUS_READY);
                setPendingIntent(intent);
                s3.AppUtils.logWithCallback(7, placementId, callback);
            }
            s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[] {}, new byte[] {}), FyberRequestHelper.placementId.get(), errMsg, null);
        }

        /**
         * Called when no ad is currently available for the request.
         *
         * @param adFormat the format that was not available
         */
        @Override
        public final void onAdNotAvailable(AdFormat adFormat) {
            SdkHelper.logDetail(
                AppUtils.xorDecrypt(new byte[] {}, new byte[] {}),
                AppUtils.xorDecrypt(new byte[] {}, new byte[] {}) + adFormat.toString()
            );
            setStatus(STATUS_FAILED);
            setPendingIntent(null);
            s3.AppUtils.logWithCallbackData(
                7,
                placementId,
                callback,
                adFormat.toString()
            );
            s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[] {}, new byte[] {}), FyberRequestHelper.placementId.get(), AppUtils.xorDecrypt(new byte[] {}, new byte[] {}), null);
        }

        /**
         * Called when a request error occurs.
         *
         * @param requestError contains error details
         */
        @Override
        public final void onRequestError(RequestError requestError) {
            SdkHelper.logDetail(
                AppUtils.xorDecrypt(new byte[] {}, new byte[] {}),
                AppUtils.xorDecrypt(new byte[] {}, new byte[] {}) + requestError.getDescription()
            );

            setStatus(STATUS_FAILED);
            setPendingIntent(null);

            s3.AppUtils.logWithCallbackData(
                7,
                placementId,
                callback,
                requestError.getDescription()
            );
        }
    }
}
