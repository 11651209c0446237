/*
 * Starts the Fyber SDK and requests an offerwall, reporting the outcome to the base class through
 * an InitCallback2. initialize checks, in order, that a Fyber class can be loaded, that a current
 * Activity exists and that the ad unit id, creative id and device id are non-empty. It then reads
 * the shared status in FyberRequestHelper under its read lock and skips a start that is already
 * done or in progress. A new start sets status 1, calls Fyber.start and issues an
 * OfferWallRequester whose FyberRequestCallback carries initCallback. isReady, isReadyWith and
 * onLoadFailed all depend on the pending intent held by FyberRequestHelper.
 */
package app.ads4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fyber.Fyber;
import com.fyber.requesters.OfferWallRequester;
import com.fyber.requesters.Requester;
import com.fyber.utils.FyberLogger;

import ads.AdErrorListener;
import ads.AdRequest2;

import s3.AppUtils;

import codec.ImageCodec;
import app.context.AppState;
import app.device.DeviceInfo2;
import app.dispatch.AdEventSink;
import app.ui.SdkHelper;

import java.lang.ref.WeakReference;

/**
 * Fyber offerwall adapter.
 */
public final class FyberOfferwallAdapter extends BaseAdAdapter {

    public static final String logTag = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public FyberOfferwallAdapter(AdRequest2 config) {
        super(config, null);
        this.callbackRef = new WeakReference<>(config.listener);
    }

    /**
     * @param context Activity or Application context
     */
    @Override
    public final void initialize(Context context) {
        // bidToken serves as the user id for callbacks and as a request parameter, while Fyber
        // itself is given a digest of the device id.
        String creativeId = config.creativeId;
        String adUnitId = config.adUnitId;
        String mediaType = config.mediaType;
        String userId = config.bidToken;
        InitCallback2 initCallback = new InitCallback2() {
            @Override
            public void onSuccess() {
                notifyInitSuccess(7);
            }
            /**
             * @param error String message
             */
            @Override
            public void onFailure(String error) {
                notifyError(7, error);
            }
        };
        String helperTag = FyberRequestHelper.LOG_TAG;

        // Class.forName checks for the Fyber SDK at runtime, so a missing dependency ends in a
        // failure message rather than a NoClassDefFoundError later.
        boolean signaled = false;
        try {
            Class.forName(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            signaled = true;
        } catch (ClassNotFoundException e) {
            SdkHelper.logDetail(FyberRequestHelper.LOG_TAG, app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        }

        // Each early failure sets status 2 before reporting. Because 2 is neither 1 nor 3, a later
        // initialize can still try a start.
        if (!signaled) {
            FyberRequestHelper.setStatus(2);
            AppUtils.logWithCallbackData(7, userId, initCallback, app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        }

        Activity currentActivity = AppState.getCurrentActivity();
        if (null == currentActivity) {
            FyberRequestHelper.setStatus(2);
            AppUtils.logWithCallbackData(7, userId, initCallback, app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        }

        String deviceId = DeviceInfo2.getDeviceId(AppState.getApplication());
        // Any one of the three being empty aborts the call; the device id is required because its
        // digest becomes Fyber's user id.
        if (TextUtils.isEmpty(adUnitId) || TextUtils.isEmpty(creativeId) || TextUtils.isEmpty(deviceId)) {
            FyberRequestHelper.setStatus(2);
            AppUtils.logWithCallbackData(7, userId, initCallback, app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        }

        // The read lock covers only this copy of status; setStatus takes the lock again on its
        // own.
        FyberRequestHelper.statusLock.readLock().lock();
        int runningStatus = FyberRequestHelper.status;
        FyberRequestHelper.statusLock.readLock().unlock();

        // 3: already started, 1: start in progress
        if (runningStatus == 3) {
            // Status 3 reports success straight to the callback without starting Fyber again.
            AppUtils.logWithCallback(7, userId, initCallback);
            return;
        }

        if (runningStatus == 1) {
            // Status 1 means a start is pending, so this caller gets a message instead of a second
            // start.
            AppUtils.logWithCallbackData(7, userId, initCallback, app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        }

        // Status is set to 1 before start, so repeated or concurrent calls see the start as in
        // progress.
        FyberRequestHelper.setStatus(1);
        try {
            // Fyber's own logging is switched on only when the session config has loggingEnabled.
            if (AppState.getSessionConfig().loggingEnabled) {
                FyberLogger.enableLogging(true);
            }
            // Fyber.with is given creativeId and the activity, the digest of the device id as the
            // user id, and adUnitId as the security token.
            Fyber.with(creativeId, currentActivity).withUserId(ImageCodec.digestString(deviceId)).withSecurityToken(adUnitId).start();
        } catch (Exception e) {
            // If start throws, status goes back to 2 and the exception message is appended to the
            // failure text.
            FyberRequestHelper.setStatus(2);
            AppUtils.logWithCallbackData(7, userId, initCallback, app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getMessage());
            return;
        }

        // On this path initCallback is reached only through FyberRequestCallback, so the base
        // class hears the outcome when the offerwall request answers, not when start returns.
        Requester inhibitedRequester = (OfferWallRequester) ((OfferWallRequester) OfferWallRequester.create(new FyberRequestHelper.FyberRequestCallback(userId,
                initCallback)).addParameter(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), userId))
                .addParameter(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), DeviceInfo2.getPackageName());
        // An empty mediaType leaves the requester without a placement and leaves
        // FyberRequestHelper.placementId unchanged, so onLoadFailed reports whatever placement was
        // stored before.
        if (!TextUtils.isEmpty(mediaType)) {
            inhibitedRequester.withPlacementId(mediaType);
            FyberRequestHelper.placementId.set(mediaType);
        }
        inhibitedRequester.request(currentActivity);
    }
    /**
     * Fyber checks ready status for offerwall.
     * @return Ready state. Ready: true, not: false
     */
    @Override
    public final boolean isReady(String mediaType) {
        // Ready means only that FyberRequestHelper holds a pending intent; mediaType is used just
        // for the report.
        boolean readyState = FyberRequestHelper.getPendingIntent() != null;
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
     * Fyber checks ready status for offerwall.
     * @return Ready state. Ready: true, not: false
     */
    @Override
    public final boolean isReadyWith(String mediaType, final String isReadyResult) {
        // Uses the same check and report as isReady.
        boolean readyState = FyberRequestHelper.getPendingIntent() != null;
        String message;
        if (readyState) {
            message = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        } else {
            message = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        }
        String innerMessage = message;
        AppUtils.reportEvent(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), mediaType, innerMessage, null);
        return readyState;
    }

    @Override
    public final void onLoadFailed(final String error) {
        // An error is forwarded only when it equals the class name of the pending intent's
        // component. In every other case a separate message is logged and the method stops.
        Intent intent = FyberRequestHelper.getPendingIntent();
        if (null == error) {
            SdkHelper.logDetail(logTag, app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        } else {
            if (null == intent) {
                SdkHelper.logDetail(logTag, app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            } else {
                if (null == intent.getComponent()) {
                    SdkHelper.logDetail(logTag, app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                } else {
                    if (error.equals(intent.getComponent().getClassName())) {
                        AdErrorListener adEventSink = listener;
                        if (null != adEventSink) {
                            // The error is reported with the stored placement id, not with
                            // config.mediaType.
                            String placementId = FyberRequestHelper.getPlacementId();
                            ((AdEventSink) adEventSink).onError(7, placementId);
                        }
                    }
                }
            }
        }
    }
}
