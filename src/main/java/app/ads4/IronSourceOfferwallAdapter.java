/*
 * Adapts the IronSource offerwall to the BaseAdAdapter contract. initialize checks SDK presence
 * and config, then runs a one-time SDK setup guarded by two static SdkLoader flags: sdkFailed
 * works as an in-progress latch and sdkReady records completion. Readiness checks consult sdkReady
 * before asking IronSource for availability, and every check reports its outcome. SDK events
 * arrive in OfferwallCallbacks, which forward them to the parent tracker, the AdEventSink listener
 * and the weakly held callback, using config.mediaType as the unit.
 */
package app.ads4;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

import app.context.AppState;
import app.crypto.AppUtils;
import app.dispatch.AdEventSink;
import app.log.AppLogger;
import app.ui.SdkHelper;
import ads.AdRequest2;
import analytics.device.ParamMap2;

import java.lang.ref.WeakReference;

public final class IronSourceOfferwallAdapter extends BaseAdAdapter {
    public static final String TAG = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public IronSourceOfferwallAdapter(AdRequest2 config) {
        super(config, null);
        // A weak reference keeps the adapter from holding the request's listener alive; every use
        // calls get() again and checks for null.
        this.callbackRef = new WeakReference<>(config.listener);
    }

    @Override
    public final void initialize(Context context) {
        // Every outcome here uses code 2. An SDK that is already ready succeeds at once, and a
        // missing config or adUnitId fails before any setup.
        if (!SdkLoader.isSdkPresent()) {
            notifyError(2, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        } else if (SdkLoader.sdkReady.get()) {
            notifyInitSuccess(2);
        } else if (this.config == null || TextUtils.isEmpty(this.config.adUnitId)) {
            notifyError(2, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        } else {
            AdRequest2 config = this.config;
            // Routes the setup result back into this adapter's notifyInitSuccess or notifyError.
            InitCallback2 event = new InitCallback2() {
                @Override
                public final void onSuccess() {
                    notifyInitSuccess(2);
                }

                @Override
                public final void onFailure(String reason) {
                    notifyError(2, reason);
                }
            };
            String unitId = config.adUnitId;
            String token = config.bidToken;
            // The flags are read again here, because other code can change them between the outer
            // checks and this point.
            if (!SdkLoader.isSdkPresent()) {
                s3.AppUtils.logWithCallbackData(2, token, event, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            } else if (SdkLoader.sdkReady.get()) {
                s3.AppUtils.logWithCallback(2, token, event);
            } else {
                // Setup needs the current Activity from AppState; without one, and likewise
                // without a unit id, no setup is attempted.
                Activity activity = AppState.getCurrentActivity();
                if (activity == null) {
                    s3.AppUtils.logWithCallbackData(2, token, event, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                } else if (TextUtils.isEmpty(unitId)) {
                    s3.AppUtils.logWithCallbackData(2, token, event, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                } else if (SdkLoader.sdkFailed.getAndSet(true)) {
                    // Another initialization is already in progress
                    s3.AppUtils.logWithCallbackData(2, token, event, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                } else {
                    // The getAndSet above has already set sdkFailed to true for this caller. The
                    // finally block clears it and marks sdkReady even when a call inside throws.
                    try {
                        // The bid token, when present, becomes the IronSource user id.
                        if (!TextUtils.isEmpty(token)) {
                            IronSource.setUserId(token);
                        }
                        if (AppState.getSessionConfig().logEnabled) {
                            // SDK logging is hooked up only when the session config enables it.
                            IronSource.setLogListener(new SwitchingAdapter(0));
                        }
                        // The listener and client-side callbacks are set before IronSource.init,
                        // so that events raised during initialization reach OfferwallCallbacks.
                        IronSource.setOfferwallListener(new OfferwallCallbacks());
                        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
                        IronSource.init(activity, unitId, IronSource.AD_UNIT.OFFERWALL);
                        AppLogger.debugWithPrefix(SdkLoader.logTag, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
                        // Success is signalled as soon as init returns; offerwall availability
                        // arrives later through onOfferwallAvailable.
                        event.onSuccess();
                    } finally {
                        SdkLoader.sdkReady.set(true);
                        SdkLoader.sdkFailed.set(false);
                    }
                }
            }
        }
    }

    @Override
    public final boolean isReady(String placement) {
        // Before setup completes, this reports not ready without querying IronSource.
        if (!SdkLoader.sdkReady.get()) {
            s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), placement, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null);
            return false;
        }
        boolean ready = IronSource.isOfferwallAvailable();
        String status = ready ? AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) : AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), placement, status, null);
        return ready;
    }

    @Override
    public final boolean isReadyWith(String filter, String placement) {
        // Same as isReady, but the report is keyed by filter instead of a placement.
        if (!SdkLoader.sdkReady.get()) {
            s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), filter, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null);
            return false;
        }
        boolean ready = IronSource.isOfferwallAvailable();
        String status = ready ? AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) : AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), filter, status, null);
        return ready;
    }

    @Override
    public final void onLoadFailed(String rawMessage) {
        // A null message is only logged. A non-null one reaches the listener as error code 2 only
        // when it contains the marker text and a listener is set; anything else is dropped.
        if (rawMessage == null) {
            SdkHelper.logDetail(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        } else if (rawMessage.contains(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})) && this.listener != null) {
            String unitId = this.config.mediaType;
            ((AdEventSink) this.listener).onError(2, unitId);
        }
    }

    /**
     * Receives IronSource offerwall events; each handler reads the outer adapter's parent,
     * listener, callbackRef and config at the moment it runs.
     */
    public final class OfferwallCallbacks implements OfferwallListener {

        @Override
        public final void onOfferwallOpened() {
            // An open goes to the tracker, then to the listener as onOpened and to the callback as
            // onAdShowed, and is then reported.
            String event = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            String params = JsonUtils.createJsonParams(3, "");
            AdEventCallback tracker = IronSourceOfferwallAdapter.this.parent;
            if (tracker != null) {
                tracker.onEvent(event, params);
            }
            if (IronSourceOfferwallAdapter.this.listener != null) {
                String unitId = IronSourceOfferwallAdapter.this.config.mediaType;
                ((AdEventSink) IronSourceOfferwallAdapter.this.listener).onOpened(unitId);
            }
            if (IronSourceOfferwallAdapter.this.callbackRef.get() != null) {
                IronSourceOfferwallAdapter.this.callbackRef.get().onAdShowed();
            }
            s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), IronSourceOfferwallAdapter.this.config.mediaType, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null);
        }

        @Override
        public final boolean onOfferwallAdCredited(int credits, int totalCredits, boolean finished) {
            String event = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            String params = JsonUtils.mapToJson(new ParamMap2(credits, totalCredits, finished));
            AdEventCallback tracker = IronSourceOfferwallAdapter.this.parent;
            if (tracker != null) {
                tracker.onEvent(event, params);
            }
            if (IronSourceOfferwallAdapter.this.listener != null) {
                ((AdEventSink) IronSourceOfferwallAdapter.this.listener).dispatchReward(credits, IronSourceOfferwallAdapter.this.config.mediaType);
            }
            if (IronSourceOfferwallAdapter.this.callbackRef.get() != null) {
                IronSourceOfferwallAdapter.this.callbackRef.get().onAdRewarded();
            }
            return true;
        }

        @Override
        public final void onGetOfferwallCreditsFailed(IronSourceError error) {
            // A failure to fetch credits is only logged, with a fallback text when error is null.
            AppLogger.debugWithPrefix(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), String.format(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), error == null ? AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) : error.getErrorMessage()), false);
        }

        @Override
        public final void onOfferwallAvailable(boolean isAvailable) {
            AppLogger.debugWithPrefix(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + isAvailable, false);
            String event = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            String params = JsonUtils.mapToJson(new DefaultParams(3, isAvailable));
            AdEventCallback tracker = IronSourceOfferwallAdapter.this.parent;
            if (tracker != null) {
                tracker.onEvent(event, params);
            }
            // onAdLoaded fires only when the wall becomes available; an unavailable state is
            // tracked and reported but not passed to the callback.
            if (isAvailable && IronSourceOfferwallAdapter.this.callbackRef.get() != null) {
                IronSourceOfferwallAdapter.this.callbackRef.get().onAdLoaded();
            }
            String status = isAvailable ? AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) : AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null, status, null);
        }

        @Override
        public final void onOfferwallShowFailed(IronSourceError error) {
            // A show failure reaches the callback as onAdFailedToLoad, and the error text goes
            // into the report; that text is empty when error is null.
            String message = error != null ? error.getErrorMessage() : "";
            if (IronSourceOfferwallAdapter.this.callbackRef.get() != null) {
                IronSourceOfferwallAdapter.this.callbackRef.get().onAdFailedToLoad();
            }
            s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), IronSourceOfferwallAdapter.this.config.mediaType, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), message);
        }

        @Override
        public final void onOfferwallClosed() {
            // Reports the close before notifying the listener and the callback.
            s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), IronSourceOfferwallAdapter.this.config.mediaType, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null);
            if (IronSourceOfferwallAdapter.this.listener != null) {
                String unitId = IronSourceOfferwallAdapter.this.config.mediaType;
                ((AdEventSink) IronSourceOfferwallAdapter.this.listener).onClosed(unitId);
            }
            if (IronSourceOfferwallAdapter.this.callbackRef.get() != null) {
                IronSourceOfferwallAdapter.this.callbackRef.get().onAdClosed();
            }
        }
    }
}
