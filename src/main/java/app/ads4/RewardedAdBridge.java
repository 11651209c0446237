/*
 * Relays AppLovin MAX rewarded-ad callbacks to NativeAdListener2 listeners and to event reporting,
 * and keeps the ad reloading. Each callback logs, builds an AdResponse from the ad's unit id and
 * placement, passes it to every listener in the list returned by listeners.copy(), then calls
 * s3.AppUtils.reportEvent with a description of the ad. Load failures schedule a delayed retry
 * whose delay grows with retryCount, and a successful load resets that count. Hiding an ad or
 * failing to display it starts an immediate load on the host's MaxRewardedAd. That immediate path
 * casts the host, so the host given to the constructor must be a RewardedAdWrapper.
 */
package app.ads4;

import android.os.Handler;

import androidx.constraintlayout.core.a_2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import ads.AdResponse;
import ads.NativeAdListener2;
import app.crypto.AdDescriber;
import app.crypto.AppUtils;
import app.dispatch.SyncList;
import app.log.AppLogger;

public final class RewardedAdBridge implements MaxRewardedAdListener {
    /**
     * Owner of the MaxRewardedAd that gets reloaded; while it is null, retryLoad returns at once,
     * so no load or retry is ever started.
     */
    public RetryHost host;
    /**
     * Registered listeners; every callback casts the elements returned by copy() to
     * NativeAdListener2, so any other object added here makes dispatch fail with
     * ClassCastException.
     */
    public SyncList listeners = new SyncList(5);
    /**
     * Count of consecutive load failures: onAdLoadFailed raises it through retryLoad(true), and
     * onAdLoaded sets it back to 0.
     */
    public AtomicInteger retryCount = new AtomicInteger(0);
    /**
     * Log tag, set once at class load by the static initializer below and passed to every logging
     * call in the callbacks.
     */
    public static final String TAG;

    static {
        byte[] keyBytes = new byte[0];
        byte[] dataBytes = new byte[0];
        TAG = AppUtils.xorDecrypt(keyBytes, dataBytes);
    }

    public interface RetryHost {
    }

    /**
     * With isRetry false, loads the host's ad right away and prints and swallows any Throwable, so
     * a failing load call never propagates out of the SDK callback that triggered it; with isRetry
     * true, posts a DispatchTask after a backoff delay instead.
     */
    public final void retryLoad(boolean isRetry) {
        RetryHost host = this.host;
        if (host == null) {
            return;
        }
        if (!isRetry) {
            // A host that is not a RewardedAdWrapper throws ClassCastException here; a null
            // rewardedAd skips the load without any message.
            MaxRewardedAd maxRewardedAd = ((RewardedAdWrapper) host).rewardedAd;
            if (maxRewardedAd != null) {
                try {
                    maxRewardedAd.loadAd();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            return;
        }
        // Exponential backoff, capped at 2^5 seconds.
        int currentRetry = this.retryCount.incrementAndGet();
        // Worked values: retry 1 waits 2^1 = 2 s, retry 3 waits 8 s, and retry 5 and every later
        // one wait 32 s, because the exponent is clamped at 5.
        int retryDelaySeconds = (int) Math.pow(2.0d, Math.min(currentRetry, 5));
        // At most 32 * 1000 = 32000 ms, so the int product cannot overflow.
        int delayMs = retryDelaySeconds * 1000;
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, such as the main thread, or the constructor throws.
        new Handler().postDelayed(new DispatchTask(this, 0), delayMs);
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
        String tag = TAG;
        StringBuilder sb6 = new StringBuilder();
        byte[] keyBytes6 = new byte[0];
        byte[] dataBytes6 = new byte[0];
        a_2.o(keyBytes6, dataBytes6, sb6, ad, null, sb6, tag);
        // Playback start reaches listeners as onAdImpression, with requestId holding the ad unit
        // id and adUnit the placement; ad must be non-null or getAdUnitId throws.
        ArrayList listenerSnapshot6 = this.listeners.copy();
        AdResponse data6 = new AdResponse();
        data6.requestId = ad.getAdUnitId();
        data6.adUnit = ad.getPlacement();
        for (NativeAdListener2 listener6 : (ArrayList<NativeAdListener2>) listenerSnapshot6) {
            listener6.onAdImpression(data6);
        }
        byte[] keyBytes5 = new byte[0];
        byte[] dataBytes5 = new byte[0];
        String eventName5 = AppUtils.xorDecrypt(keyBytes5, dataBytes5);
        String adInfo5 = AdDescriber.describeAd(ad);
        byte[] keyBytes7 = new byte[0];
        byte[] dataBytes7 = new byte[0];
        String detail5 = AppUtils.xorDecrypt(keyBytes7, dataBytes7);
        // The trailing null is the error-message slot; only onAdDisplayFailed and onAdLoadFailed
        // put a message there.
        s3.AppUtils.reportEvent(eventName5, adInfo5, detail5, null);
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        String tag = TAG;
        StringBuilder sb5 = new StringBuilder();
        byte[] keyBytes5 = new byte[0];
        byte[] dataBytes5 = new byte[0];
        a_2.o(keyBytes5, dataBytes5, sb5, ad, null, sb5, tag);
        // Completion of the video is forwarded to each listener's onAdClicked with the same unit
        // id and placement fields.
        ArrayList listenerSnapshot5 = this.listeners.copy();
        AdResponse data5 = new AdResponse();
        data5.requestId = ad.getAdUnitId();
        data5.adUnit = ad.getPlacement();
        for (NativeAdListener2 listener5 : (ArrayList<NativeAdListener2>) listenerSnapshot5) {
            listener5.onAdClicked(data5);
        }
        byte[] keyBytes4 = new byte[0];
        byte[] dataBytes4 = new byte[0];
        String eventName4 = AppUtils.xorDecrypt(keyBytes4, dataBytes4);
        String adInfo4 = AdDescriber.describeAd(ad);
        byte[] keyBytes6 = new byte[0];
        byte[] dataBytes6 = new byte[0];
        String detail4 = AppUtils.xorDecrypt(keyBytes6, dataBytes6);
        s3.AppUtils.reportEvent(eventName4, adInfo4, detail4, null);
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        String tag = TAG;
        StringBuilder sb4 = new StringBuilder();
        byte[] keyBytes4 = new byte[0];
        byte[] dataBytes4 = new byte[0];
        a_2.o(keyBytes4, dataBytes4, sb4, ad, null, sb4, tag);
        ArrayList listenerSnapshot4 = this.listeners.copy();
        AdResponse data4 = new AdResponse();
        data4.requestId = ad.getAdUnitId();
        data4.adUnit = ad.getPlacement();
        // With a null reward, responseCode is not assigned here, so listeners cannot rely on it
        // holding an amount.
        if (reward != null) {
            int amount = reward.getAmount();
            data4.responseCode = new Integer(amount);
        }
        for (NativeAdListener2 listener4 : (ArrayList<NativeAdListener2>) listenerSnapshot4) {
            listener4.onAdExpired(data4);
        }
        byte[] keyBytes3 = new byte[0];
        byte[] dataBytes3 = new byte[0];
        String eventName3 = AppUtils.xorDecrypt(keyBytes3, dataBytes3);
        String adInfo3 = AdDescriber.describeAd(ad);
        byte[] keyBytes5 = new byte[0];
        byte[] dataBytes5 = new byte[0];
        String detail3 = AppUtils.xorDecrypt(keyBytes5, dataBytes5);
        s3.AppUtils.reportEvent(eventName3, adInfo3, detail3, null);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        String tag = TAG;
        StringBuilder sb3 = new StringBuilder();
        byte[] keyBytes3 = new byte[0];
        byte[] dataBytes3 = new byte[0];
        a_2.o(keyBytes3, dataBytes3, sb3, ad, error, sb3, tag);
        String reason;
        // A null error falls back to a fixed text rather than being dereferenced; the chosen
        // reason then fills adType, goes to onAdEvent and ends up as the report's last argument.
        if (error == null) {
            byte[] keyBytes2 = new byte[0];
            byte[] dataBytes2 = new byte[0];
            reason = AppUtils.xorDecrypt(keyBytes2, dataBytes2);
        } else {
            reason = error.getMessage();
        }
        ArrayList listenerSnapshot3 = this.listeners.copy();
        AdResponse data3 = new AdResponse();
        data3.requestId = ad.getAdUnitId();
        data3.adUnit = ad.getPlacement();
        data3.adType = reason;
        for (NativeAdListener2 listener3 : (ArrayList<NativeAdListener2>) listenerSnapshot3) {
            listener3.onAdEvent(reason, data3);
        }
        // Listeners hear of the failure first; the reload then starts at once with no backoff,
        // because a display failure never changes retryCount.
        retryLoad(false);
        byte[] keyBytes6 = new byte[0];
        byte[] dataBytes6 = new byte[0];
        String eventName = AppUtils.xorDecrypt(keyBytes6, dataBytes6);
        String adInfo = AdDescriber.describeAd(ad);
        byte[] keyBytes5 = new byte[0];
        byte[] dataBytes5 = new byte[0];
        String details = AppUtils.xorDecrypt(keyBytes5, dataBytes5);
        s3.AppUtils.reportEvent(eventName, adInfo, details, reason);
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        String tag = TAG;
        StringBuilder sb2 = new StringBuilder();
        byte[] keyBytes2 = new byte[0];
        byte[] dataBytes2 = new byte[0];
        a_2.o(keyBytes2, dataBytes2, sb2, ad, null, sb2, tag);
        ArrayList listenerSnapshot2 = this.listeners.copy();
        AdResponse data2 = new AdResponse();
        data2.requestId = ad.getAdUnitId();
        data2.adUnit = ad.getPlacement();
        for (NativeAdListener2 listener2 : (ArrayList<NativeAdListener2>) listenerSnapshot2) {
            // A click is forwarded to each listener's onAdLoaded.
            listener2.onAdLoaded(data2);
        }
        byte[] keyBytes4 = new byte[0];
        byte[] dataBytes4 = new byte[0];
        String eventName2 = AppUtils.xorDecrypt(keyBytes4, dataBytes4);
        String adInfo2 = AdDescriber.describeAd(ad);
        byte[] keyBytes3 = new byte[0];
        byte[] dataBytes3 = new byte[0];
        String detail2 = AppUtils.xorDecrypt(keyBytes3, dataBytes3);
        s3.AppUtils.reportEvent(eventName2, adInfo2, detail2, null);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        String tag = TAG;
        StringBuilder sb = new StringBuilder();
        byte[] keyBytes = new byte[0];
        byte[] dataBytes = new byte[0];
        a_2.o(keyBytes, dataBytes, sb, ad, null, sb, tag);
        ArrayList listenerSnapshot = this.listeners.copy();
        AdResponse data = new AdResponse();
        data.requestId = ad.getAdUnitId();
        data.adUnit = ad.getPlacement();
        for (NativeAdListener2 listener : (ArrayList<NativeAdListener2>) listenerSnapshot) {
            // A display event is forwarded to each listener's onAdFailedToLoad.
            listener.onAdFailedToLoad(data);
        }
        byte[] keyBytes2 = new byte[0];
        byte[] dataBytes2 = new byte[0];
        String eventName = AppUtils.xorDecrypt(keyBytes2, dataBytes2);
        String adInfo = AdDescriber.describeAd(ad);
        byte[] keyBytes3 = new byte[0];
        byte[] dataBytes3 = new byte[0];
        String detail = AppUtils.xorDecrypt(keyBytes3, dataBytes3);
        s3.AppUtils.reportEvent(eventName, adInfo, detail, null);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        byte[] prefixKey = new byte[0];
        byte[] prefixData = new byte[0];
        String prefix = AppUtils.xorDecrypt(prefixKey, prefixData);
        // No error exists for a hidden ad, so the description is built with a null error.
        String detail = AdDescriber.describeAdWithError(ad, null);
        String logMessage = prefix + detail;
        AppLogger.debugWithPrefix(TAG, logMessage, false);
        // The next ad is requested immediately, without backoff, before the listeners receive
        // onAdShown.
        retryLoad(false);
        ArrayList listenerSnapshot = this.listeners.copy();
        AdResponse data = new AdResponse();
        data.requestId = ad.getAdUnitId();
        data.adUnit = ad.getPlacement();
        for (NativeAdListener2 listener : (ArrayList<NativeAdListener2>) listenerSnapshot) {
            listener.onAdShown(data);
        }
        byte[] keyBytes3 = new byte[0];
        byte[] dataBytes3 = new byte[0];
        String eventName = AppUtils.xorDecrypt(keyBytes3, dataBytes3);
        String adInfo = AdDescriber.describeAd(ad);
        byte[] keyBytes2 = new byte[0];
        byte[] dataBytes2 = new byte[0];
        String detail2 = AppUtils.xorDecrypt(keyBytes2, dataBytes2);
        s3.AppUtils.reportEvent(eventName, adInfo, detail2, null);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        byte[] prefixKey3 = new byte[0];
        byte[] prefixData3 = new byte[0];
        String prefix = AppUtils.xorDecrypt(prefixKey3, prefixData3);
        String detail = AdDescriber.describeLoadFailure(adUnitId, error);
        String logMessage = prefix + detail;
        AppLogger.debugWithPrefix(TAG, logMessage, false);
        // The backoff retry is scheduled before any listener runs, so a listener that throws
        // cannot cancel it.
        retryLoad(true);
        // Holds the error message, or a fixed text when error is null, and is passed as the
        // report's last argument.
        String method;
        if (error == null) {
            byte[] keyBytes = new byte[0];
            byte[] dataBytes = new byte[0];
            method = AppUtils.xorDecrypt(keyBytes, dataBytes);
        } else {
            method = error.getMessage();
        }
        // A load failure has no MaxAd, so listeners get only the unit id with false, and the
        // report below uses adUnitId where the other callbacks use describeAd.
        for (NativeAdListener2 listener : (ArrayList<NativeAdListener2>) this.listeners.copy()) {
            listener.onAdStateChanged(adUnitId, false);
        }
        byte[] keyBytes3 = new byte[0];
        byte[] dataBytes3 = new byte[0];
        String eventName = AppUtils.xorDecrypt(keyBytes3, dataBytes3);
        byte[] keyBytes4 = new byte[0];
        byte[] dataBytes4 = new byte[0];
        String detail2 = AppUtils.xorDecrypt(keyBytes4, dataBytes4);
        s3.AppUtils.reportEvent(eventName, adUnitId, detail2, method);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        String tag3 = TAG;
        StringBuilder sb2 = new StringBuilder();
        byte[] keyBytes2 = new byte[0];
        byte[] dataBytes2 = new byte[0];
        a_2.o(keyBytes2, dataBytes2, sb2, ad, null, sb2, tag3);
        AtomicInteger atomicInteger = this.retryCount;
        // Resetting here makes the next run of failures start over at the 2 s delay.
        atomicInteger.set(0);
        for (NativeAdListener2 listener2 : (ArrayList<NativeAdListener2>) this.listeners.copy()) {
            // Success is signalled per ad unit with true, the counterpart of the false sent from
            // onAdLoadFailed.
            listener2.onAdStateChanged(ad.getAdUnitId(), true);
        }
        byte[] keyBytes3 = new byte[0];
        byte[] dataBytes3 = new byte[0];
        String eventName = AppUtils.xorDecrypt(keyBytes3, dataBytes3);
        String adInfo = AdDescriber.describeAd(ad);
        byte[] keyBytes4 = new byte[0];
        byte[] dataBytes4 = new byte[0];
        String detail = AppUtils.xorDecrypt(keyBytes4, dataBytes4);
        s3.AppUtils.reportEvent(eventName, adInfo, detail, null);
    }

    /**
     * The host is stored unchecked; passing null turns retryLoad into a no-op for the life of this
     * bridge unless the public field is set later.
     */
    public RewardedAdBridge(RetryHost host) {
        this.host = host;
    }
}
