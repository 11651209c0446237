/*
 * Adapts the Adjoe offerwall SDK to the base adapter. initialize first checks that the Adjoe
 * classes exist and whether the SDK is already available. Otherwise it registers an offerwall
 * listener and starts Adjoe.init for the first caller only, deciding under a lock on
 * AdjoeAvailability with its initialized flag. The outcome reaches the base class through an
 * InitCallback2, which first sends an event to parent. isReady and isReadyWith ask
 * Adjoe.canShowOfferwall and report the answer. OfferwallListener2 forwards open and close events
 * to the listener sink and the weakly held callback, and adds or removes throttledTask in
 * ConnectivityManager2's listener set while the offerwall is open.
 */
package app.ads4;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import ads.AdErrorListener;
import ads.AdRequest2;

import s3.AppUtils;

import app.connectivity.ConnectivityManager2;
import app.context.AppState;
import app.dispatch.AdEventSink;
import json.JsonBuilder;
import app.ui.SdkHelper;

import io.adjoe.sdk.Adjoe;
import io.adjoe.sdk.AdjoeOfferwallListener;

import java.lang.ref.WeakReference;

/**
 * Adjoe offerwall adapter.
 */
public final class AdjoeOfferwallAdapter extends BaseAdAdapter implements CleanGroup {

    public static final String logTag = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    /**
     * Built in initialize only after the early checks pass, so it can still be null when the
     * offerwall listener runs; both listener methods check for that.
     */
    public ThrottledTask throttledTask;

    public String extraData = null;

    public AdjoeOfferwallAdapter(AdRequest2 config) {
        super(config, null);
        // Held weakly so the adapter does not keep the request's listener alive; every use checks
        // get() for null before calling it.
        callbackRef = new WeakReference<>(config.listener);
    }

    /**
     * @param context Activity or Application context
     */
    @Override
    public final void initialize(Context context) {
        // Missing Adjoe classes end the call here, before any Adjoe type is touched.
        if (!AdjoeAvailability.isClassPresent()) {
            notifyError(4, app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        }
        // If the SDK is already available, success is reported at once, without registering the
        // listener or running init again.
        if (AdjoeAvailability.isAvailable()) {
            notifyInitSuccess(4);
            return;
        }

        AdRequest2 currentConfig = config;
        // Adjoe.init cannot run without a config and a non-empty ad unit id, so the call fails
        // here before any listener is set.
        if (currentConfig == null || TextUtils.isEmpty(currentConfig.adUnitId)) {
            notifyError(4, app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        }

        AppState.getApplication();
        String mediaType = config.mediaType;
        // The task is created before the listener is registered, so onOfferwallOpened can find it
        // in throttledTask.
        throttledTask = new ThrottledTask(mediaType, this);

        // Set on each initialize that gets this far, so Adjoe's offerwall events reach this
        // adapter's OfferwallListener2.
        Adjoe.setOfferwallListener(new OfferwallListener2());
        Application currentApp = AppState.getApplication();
        // Both outcomes send parent an event with DefaultParams(5, success flag) before notifying
        // the base class, so parent learns the result first.
        InitCallback2 initCallback = new InitCallback2() {
            @Override
            public void onSuccess() {
                AdEventCallback callback = parent;
                if (null != callback) {
                    callback.onEvent(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), JsonUtils.mapToJson(new DefaultParams(5, true)));
                }
                notifyInitSuccess(4);
            }
            /**
             * @param error String message
             */
            @Override
            public void onFailure(String error) {
                AdEventCallback callback = parent;
                if (null != callback) {
                    callback.onEvent(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), JsonUtils.mapToJson(new DefaultParams(5, false)));
                }
                notifyError(4, error);
            }
        };
        AdRequest2 requestConfig = config;
        String adUnitID = requestConfig.adUnitId;
        String userToken = requestConfig.bidToken;
        // Locking the AdjoeAvailability class makes the checks and the flag flip below one step
        // across adapter instances. The checks made earlier outside the lock are repeated here
        // because the state may have changed in between.
        synchronized (AdjoeAvailability.class) {
            String message;
            if (!AdjoeAvailability.isClassPresent()) {
                message = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                AppUtils.logWithCallbackData(4, userToken, initCallback, message);
            } else if (AdjoeAvailability.isAvailable()) {
                AppUtils.logWithCallback(4, userToken, initCallback);
            } else if (currentApp != null && !TextUtils.isEmpty(adUnitID)) {
                // Only the first caller starts the SDK initialization
                if (!AdjoeAvailability.initialized.getAndSet(true)) {
                    app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                    // getAndSet returned false, so this caller alone reaches Adjoe.init. The flag
                    // stays true afterwards, and later callers take the else branch below while
                    // init is still pending.
                    Adjoe.Options options = new Adjoe.Options();
                    // A user id is set only when a bid token is present; otherwise the options
                    // stay at their defaults.
                    if (!TextUtils.isEmpty(userToken)) {
                        options.setUserId(userToken);
                    }
                    // AdjoeInitListener is given the token and initCallback, and this is how the
                    // result of Adjoe.init reaches initCallback.
                    Adjoe.init(currentApp, adUnitID, options, new AdjoeInitListener(userToken, initCallback));
                } else {
                    // Reached when another caller has already started init but the SDK is not
                    // available yet.
                    message = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                    AppUtils.logWithCallbackData(4, userToken, initCallback, message);
                }
            } else {
                // With no Application, or an empty ad unit id inside the lock, initialization ends
                // with a message instead of starting the SDK.
                message = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                AppUtils.logWithCallbackData(4, userToken, initCallback, message);
            }
        }
    }

    @Override
    public final boolean isReady(String mediaType) {
        // If the SDK is unavailable, an event is reported and false is returned without calling
        // Adjoe.
        if (!AdjoeAvailability.isAvailable()) {
            AppUtils.reportEvent(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), mediaType, app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null);
            return false;
        }
        Application currentApp = AppState.getApplication();
        // canShowOfferwall needs an Application; without one the answer is false and nothing is
        // reported.
        if (null == currentApp) {
            return false;
        }
        // The answer chooses one of two messages, and a report goes out for both outcomes before
        // the value is returned.
        boolean readyState = Adjoe.canShowOfferwall(currentApp);
        String stateMessage;
        if (readyState) {
            stateMessage = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        } else {
            stateMessage = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        }
        AppUtils.reportEvent(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), mediaType, stateMessage, null);
        return readyState;
    }
    /**
     * Checks ready status for offerwall.
     * @return Ready state. Ready: true, not: false
     */
    @Override
    public final boolean isReadyWith(String mediaType, final String parameter) {
        if (!AdjoeAvailability.isAvailable()) {
            String eventName = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            // Unlike isReady, the reported placement text joins mediaType and parameter through
            // the builder.
            StringBuilder builder = JsonBuilder.builderOf(mediaType);
            AppUtils.reportEvent(eventName, android.support.v4.media.session.b_2.k(new byte[]{-54}, new byte[]{-107, -82}, builder, parameter),
                    app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null);
            return false;
        }
        Application currentApp = AppState.getApplication();
        if (null == currentApp) {
            return false;
        }
        boolean readyState = Adjoe.canShowOfferwall(currentApp);
        String message;
        if (readyState) {
            message = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        } else {
            message = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        }
        // The success path reports mediaType, a separator string and parameter, joined in one
        // builder.
        AppUtils.reportEvent(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), JsonBuilder.builderOf(mediaType).append(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(parameter).toString(), message, null);
        return readyState;
    }

    @Override
    public final void onLoadFailed(final String error) {
        // A null error is only logged, and nothing is forwarded.
        if (null == error) {
            SdkHelper.logDetail(logTag, app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        }

        // Only errors that contain one particular marker string are forwarded as onError with the
        // config's media type; all other errors are dropped.
        if (error.contains(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            // listener is cast to AdEventSink, so a listener of any other type would throw
            // ClassCastException here.
            final AdErrorListener adEventSink = listener;
            if (null != adEventSink) {
                String mediaType = config.mediaType;
                ((AdEventSink) adEventSink).onError(4, mediaType);
            }
        }
    }
    /**
     * Adjoe offerwall event listener
     */
    public final class OfferwallListener2 implements AdjoeOfferwallListener {
        /**
         * @param mediaType String
         */
        @Override
        public final void onOfferwallOpened(String mediaType) {
            // Logs and reports the open, then tells the sink and the weak callback.
            String TAG = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            Log.d(TAG, app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + mediaType);
            AppUtils.reportEvent(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), mediaType, app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null);
            AdErrorListener adEventSink = listener;
            if (null != adEventSink) {
                ((AdEventSink) adEventSink).onOpened(mediaType);
            }
            if (null != callbackRef.get()) {
                callbackRef.get().onAdShowed();
            }

            // The task is added to ConnectivityManager2's listeners only while the offerwall is
            // open; onOfferwallClosed removes it, reading throttledTask again.
            ThrottledTask loadTask = throttledTask;
            if (null != loadTask) {
                ConnectivityManager2.getInstance().listeners.add2(loadTask);
            }
        }

        @Override
        public final void onOfferwallClosed(String mediaType) {
            String TAG = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            Log.d(TAG, app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + mediaType);
            AppUtils.reportEvent(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), mediaType, app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null);
            AdErrorListener adEventSink = listener;
            if (null != adEventSink) {
                ((AdEventSink) adEventSink).onClosed(mediaType);
            }
            if (null != callbackRef.get()) {
                callbackRef.get().onAdClosed();
            }

            // Removes the task that was added on open. It is read again from throttledTask, so a
            // task replaced by a later initialize is the one removed.
            ThrottledTask loadTask = throttledTask;
            if (null != loadTask) {
                ConnectivityManager2.getInstance().listeners.remove2(loadTask);
            }
        }
    }
}
