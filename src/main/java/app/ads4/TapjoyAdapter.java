/*
 * Adapts Tapjoy to the BaseAdAdapter contract by connecting the SDK, obtaining a placement,
 * requesting its content, checking readiness and relaying placement events. initialize validates
 * the context and SDK and reports success at once when Tapjoy is already ready. Otherwise it
 * builds an InitCallback2 whose success path fetches the placement named by config.mediaType and
 * requests its content. The connect runs under TapjoyAvailability's class lock, where the shared
 * initialized flag allows only one connect. Both readiness checks lazily fill the shared placement
 * field and request content again when none is available. The inner PlacementListener logs and
 * reports every event and forwards open, close and reward to the listener and to callbackRef.
 */
package app.ads4;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

import ads.AdRequest2;
import app.context.AppState;
import app.crypto.AppUtils;
import app.dispatch.AdEventSink;
import app.log.AppLogger;
import app.ui.SdkHelper;

import java.lang.ref.WeakReference;
import java.util.Hashtable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Tapjoy ad adapter.
 */
public final class TapjoyAdapter extends BaseAdAdapter {

    public static final String TAG = AppUtils.xorDecrypt(
            new byte[]{}, new byte[]{});

    // Current Tapjoy placement
    public TJPlacement placement;

    /**
     * The request's listener is held through a WeakReference, so callbackRef.get() can return null
     * later; the placement listener checks for null before each use.
     */
    public TapjoyAdapter(AdRequest2 request) {
        super(request, null);
        new AtomicBoolean(false);
        callbackRef = new WeakReference<>(request.listener);
        config = request;
    }

    // ================= Lifecycle =================

    @Override
    public final void initialize(Context context) {
        // Each failed precondition reports through notifyError with code 5 and stops; 5 is the
        // code passed to every notify, log and dispatch call in this adapter.
        if (context == null) {
            notifyError(5, AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}));
            return;
        }

        if (!TapjoyAvailability.isSdkPresent()) {
            notifyError(5, AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}));
            return;
        }

        // When Tapjoy is already ready, success is reported at once and no connect or placement
        // request is made from this call.
        if (TapjoyAvailability.isTapjoyReady()) {
            notifyInitSuccess(5);
            return;
        }

        // The callback bridges the connect outcome. On success it notifies, then, when
        // config.mediaType is non-empty, sets the current activity if there is one, fetches that
        // placement with a new PlacementListener and requests its content. On failure it forwards
        // the message to notifyError.
        final InitCallback2 callback = new InitCallback2() {
            @Override
            public final void onSuccess() {
                notifyInitSuccess(5);
                // If we have mediaType, request content
                if (!TextUtils.isEmpty(config.mediaType)) {
                    Activity activity = AppState.getCurrentActivity();
                    if (activity != null) {
                        Tapjoy.setActivity(activity);
                    }
                    // The placement is kept in the field so that the readiness checks and
                    // onContentShow reuse it instead of fetching again.
                    placement = Tapjoy.getPlacement(config.mediaType, new PlacementListener());
                    if (placement != null) {
                        placement.requestContent();
                    }
                }
            }

            @Override
            public final void onFailure(String msg) {
                notifyError(5, msg);
            }
        };

        // config.adUnitId is used as the Tapjoy app key and bidToken as the source; with no config
        // or an empty id, no connect happens and an error is reported.
        if (config != null && !TextUtils.isEmpty(config.adUnitId)) {
            String appKey = config.adUnitId;
            String source = config.bidToken;
            // Locking TapjoyAvailability.class makes the presence check, the readiness check and
            // the flag claim one step against any other block that locks the same class.
            synchronized (TapjoyAvailability.class) {
                String message;
                if (!TapjoyAvailability.isSdkPresent()) {
                    message = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                    s3.AppUtils.logWithCallbackData(5, source, callback, message);
                } else {
                    if (TapjoyAvailability.isTapjoyReady()) {
                        s3.AppUtils.logWithCallback(5, source, callback);
                    }
                    if (TextUtils.isEmpty(appKey)) {
                        message = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                        s3.AppUtils.logWithCallbackData(5, source, callback, message);
                    } else if (!TapjoyAvailability.initialized.getAndSet(true)) {
                        // Options are collected for connect: a debug entry only when the session
                        // config enables debug, and the source only when it is non-empty, since
                        // Hashtable rejects null values with a NullPointerException.
                        Hashtable<String, Object> connectFlags = new Hashtable<>();
                        if (AppState.getSessionConfig().debugEnabled) {
                            Tapjoy.setDebugEnabled(true);
                            connectFlags.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        }
                        if (!TextUtils.isEmpty(source)) {
                            connectFlags.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), source);
                        }
                        // TapjoyConnectListener receives the source and the callback, so the
                        // connect outcome reaches the InitCallback2 built above.
                        Tapjoy.connect(context, appKey, connectFlags, new TapjoyConnectListener(source, callback));
                    } else {
                        message = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                        s3.AppUtils.logWithCallbackData(5, source, callback, message);
                    }
                }
            }
        } else {
            notifyError(5, AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Lightweight readiness check.
     * @param mediaType Tapjoy placement name
     * @return true if an ad is available for display
     */
    @Override
    public final boolean isReady(String mediaType) {
        // When Tapjoy is not ready, an event is reported and false is returned without touching
        // the placement.
        if (!TapjoyAvailability.isTapjoyReady()) {
            s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), mediaType, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null);
            return false;
        }

        boolean ready;
        // The placement is created on the first check, after setting the current activity when one
        // exists; later calls reuse it whatever mediaType they pass.
        if (placement == null) {
            Activity activity = AppState.getCurrentActivity();
            if (activity != null) {
                Tapjoy.setActivity(activity);
            }
            placement = Tapjoy.getPlacement(mediaType, new PlacementListener());
        }

        // With no content available the session is ended and content is requested again, so this
        // path always returns false. For example, a first call returns false after sending the
        // request, and once content arrives a later call returns isContentReady().
        if (!placement.isContentAvailable()) {
            Tapjoy.endSession();
            placement.requestContent();
            ready = false;
        } else {
            ready = placement.isContentReady();
        }

        // The ready flag picks one of two fixed messages for the reported event.
        String msg = ready ? AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) : AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), mediaType, msg, null);
        return ready;
    }

    /**
     * Same check as isReady(mediaType), but without setting the current activity.
     * The second argument is not used.
     *
     * @param mediaType placement name
     * @param token unused
     * @return true if ready
     */
    @Override
    public final boolean isReadyWith(String mediaType, String token) {
        if (!TapjoyAvailability.isTapjoyReady()) {
            s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), mediaType, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null);
            return false;
        }

        boolean ready;
        // The placement field is shared with isReady, so whichever of the two methods runs first
        // fixes the placement name both use.
        if (placement == null) {
            placement = Tapjoy.getPlacement(mediaType, new PlacementListener());
        }

        // This follows the same false-then-poll rule as isReady: a missing content ends the
        // session and requests content again.
        if (!placement.isContentAvailable()) {
            Tapjoy.endSession();
            placement.requestContent();
            ready = false;
        } else {
            ready = placement.isContentReady();
        }

        String msg = ready ? AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) : AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), mediaType, msg, null);
        return ready;
    }

    /**
     * Handles a load error message and reports matching errors to the listener.
     * @param errBlob error message
     */
    @Override
    public final void onLoadFailed(String errBlob) {
        // A null message is logged and ignored. A non-null one reaches the listener's onError only
        // when it contains a fixed marker text, with config.mediaType as the placement; any other
        // message is dropped without a log.
        if (errBlob == null) {
            SdkHelper.logDetail(TAG, AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}));
            return;
        }

        if (!errBlob.contains(AppUtils.xorDecrypt(new byte[]{},
                new byte[]{}))) {
            return;
        }

        if (listener != null) {
            ((AdEventSink) listener).onError(5, config.mediaType);
        }
    }

    // ================= Placement Listener =================

    public final class PlacementListener implements TJPlacementListener {

        /**
         * Each listener method logs under its own tag and reports an event keyed by the placement
         * name; only show, dismiss and reward also reach the listener or callbackRef.
         */
        @Override
        public final void onContentReady(TJPlacement tj) {
            AppLogger.debugWithPrefix(AppUtils.xorDecrypt(new byte[]{},
                            new byte[]{}), AppUtils.xorDecrypt(new byte[]{},
                            new byte[]{}) + tj.getName(),
                    false);
            s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), tj.getName(), AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}), null);
        }

        @Override
        public final void onRequestSuccess(TJPlacement tj) {
            AppLogger.debugWithPrefix(AppUtils.xorDecrypt(new byte[]{},
                            new byte[]{}), AppUtils.xorDecrypt(new byte[]{},
                            new byte[]{}) + tj.getName(),
                    false);
            s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), tj.getName(), AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}), null);
        }

        /**
         * Failure logs the TJError message and passes it as the last argument of reportEvent,
         * where the other events here pass null.
         */
        @Override
        public final void onRequestFailure(TJPlacement tj, TJError err) {
            String tag = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            android.support.v4.media.d_2.t(new StringBuilder(AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{})).append(tj.getName()).append(AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{})), err.message,
                    tag, false);
            s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), tj.getName(), AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}), err.message);
        }

        @Override
        public final void onContentShow(TJPlacement tj) {
            AppLogger.debugWithPrefix(AppUtils.xorDecrypt(new byte[]{},
                            new byte[]{}), AppUtils.xorDecrypt(new byte[]{},
                            new byte[]{}) + tj.getName(),
                    false);
            s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), tj.getName(), AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}), null);
            // An open is sent to the AdEventSink listener with the placement name and to the
            // callbackRef target's onAdShowed, each only when present.
            if (listener != null) {
                ((AdEventSink) listener).onOpened(tj.getName());
            }
            if (callbackRef.get() != null) {
                callbackRef.get().onAdShowed();
            }

            // preload next
            if (placement != null) {
                // Content is requested right after a show so that the stored placement is loading
                // its next ad; this is the field's placement, not necessarily tj.
                placement.requestContent();
            }
        }

        @Override
        public final void onContentDismiss(TJPlacement tj) {
            AppLogger.debugWithPrefix(AppUtils.xorDecrypt(new byte[]{},
                            new byte[]{}), AppUtils.xorDecrypt(new byte[]{},
                            new byte[]{}) + tj.getName(),
                    false);
            s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), tj.getName(), AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}), null);
            // A close mirrors a show through onClosed and onAdClosed but does not request new
            // content.
            if (listener != null) {
                ((AdEventSink) listener).onClosed(tj.getName());
            }
            if (callbackRef.get() != null) {
                callbackRef.get().onAdClosed();
            }
        }

        @Override
        public final void onPurchaseRequest(TJPlacement tj, TJActionRequest req, String productId) {
            AppLogger.debugWithPrefix(AppUtils.xorDecrypt(new byte[]{},
                            new byte[]{}), AppUtils.xorDecrypt(new byte[]{},
                            new byte[]{}) + tj.getName(),
                    false);
            s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), tj.getName(), AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}), null);
        }

        @Override
        public final void onRewardRequest(TJPlacement tj, TJActionRequest req, String itemId, int qty) {
            // The log line combines the placement name, the itemId (added through h_2.o) and the
            // quantity.
            StringBuilder blob = new StringBuilder(AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{})).append(tj.getName());
            android.support.v4.media.session.h_2.o(new byte[]{}, new byte[]{}, blob, itemId);
            blob.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(qty);
            AppLogger.debugWithPrefix(AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}), blob.toString(),
                    false);
            s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), tj.getName(), AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}), null);
            // Only qty and the placement name are forwarded with the reward; itemId and req go
            // only into the log line.
            if (listener != null) {
                ((AdEventSink) listener).dispatchReward(qty, tj.getName());
            }
        }

        @Override
        public final void onClick(TJPlacement tj) {
            // Clicks are only logged and reported, not forwarded to the listener or callbackRef.
            AppLogger.debugWithPrefix(AppUtils.xorDecrypt(new byte[]{},
                            new byte[]{}), AppUtils.xorDecrypt(new byte[]{},
                            new byte[]{}) + tj.getName(),
                    false);
            s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), tj.getName(), AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}), null);
        }
    }
}
