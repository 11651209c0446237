/*
 * Receives AppLovin MAX interstitial callbacks and passes each one on to every
 * ads.InterstitialListener in cache, then hands an event description to s3.AppUtils.reportEvent.
 * Most callbacks first build an AdResponse from the MaxAd's ad unit id and placement. Reloading is
 * driven from here. Display failures and hides load a new ad at once through scheduleRetry(false),
 * while load failures go through scheduleRetry(true) with exponential back-off. The callback given
 * to the constructor must be a MaxInterstitialWrapper, because its interstitialAd is the ad that
 * gets reloaded.
 */
package app.ads4;

import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import analytics.device.SwitchRunnable;
import app.crypto.AppUtils;
import app.crypto.AdDescriber;
import app.dispatch.SyncList;
import app.log.AppLogger;
import ads.AdResponse;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class InterstitialListener implements MaxAdListener {
    /**
     * Set once in the static initializer. It is passed with the event details in every callback
     * and to AppLogger.debugWithPrefix in onAdLoadFailed.
     */
    public static final String TAG;
    /**
     * Registered ads.InterstitialListener instances. Every callback iterates the list returned by
     * cache.copy() rather than the cache itself.
     */
    public SyncList cache;
    /**
     * Counts delayed retries. Only scheduleRetry(true) increments it, and its value sets the
     * back-off exponent.
     */
    public AtomicInteger retryCount;
    /**
     * When null, scheduleRetry does nothing, so no reload happens. The callbacks still notify
     * listeners and report.
     */
    public Callback callback;

    static {
        TAG = AppUtils.xorDecrypt(new byte[0], new byte[0]);
    }

    public InterstitialListener(final Callback callback) {
        this.cache = new SyncList(5);
        this.retryCount = new AtomicInteger(0);
        this.callback = callback;
    }

    /**
     * With delayed false, reloads right away on the calling thread. With delayed true, posts a
     * SwitchRunnable(this, 1) that fires after the back-off delay.
     */
    public final void scheduleRetry(final boolean delayed) {
        if (this.callback == null) {
            return;
        }
        if (!delayed) {
            // Throws ClassCastException unless callback is a MaxInterstitialWrapper. A null
            // interstitialAd skips the reload.
            final MaxInterstitialAd interstitialAd = ((MaxInterstitialWrapper)this.callback).interstitialAd;
            if (interstitialAd != null) {
                // A failed loadAd is only printed, so the calling callback still goes on to report
                // its event.
                try {
                    interstitialAd.loadAd();
                }
                catch (Throwable t) {
                    t.printStackTrace();
                }
            }
            return;
        }
        // back off exponentially, capped at 2^5 seconds
        new Handler().postDelayed(new SwitchRunnable(this, 1), (int)Math.pow(2.0, Math.min(this.retryCount.incrementAndGet(), 5)) * 1000);
    }

    @Override
    public final void onAdClicked(final MaxAd maxAd) {
        final StringBuilder builder = new StringBuilder();
        androidx.constraintlayout.core.a_2.o(new byte[0], new byte[0], builder, maxAd, null, builder, InterstitialListener.TAG);
        final List copy = this.cache.copy();
        final AdResponse adResponse = new AdResponse();
        // Dereferences maxAd, so a null ad throws NullPointerException here.
        adResponse.requestId = maxAd.getAdUnitId();
        adResponse.adUnit = maxAd.getPlacement();
        // Each listener gets the click as onAdLoaded(adResponse).
        final Iterator<ads.InterstitialListener> iterator = (Iterator<ads.InterstitialListener>)copy.iterator();
        while (iterator.hasNext()) {
            iterator.next().onAdLoaded(adResponse);
        }
        s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[0], new byte[0]), AdDescriber.describeAd(maxAd), AppUtils.xorDecrypt(new byte[0], new byte[0]), null);
    }

    @Override
    public final void onAdDisplayFailed(final MaxAd maxAd, final MaxError maxError) {
        final StringBuilder builder = new StringBuilder();
        androidx.constraintlayout.core.a_2.o(new byte[0], new byte[0], builder, maxAd, maxError, builder, InterstitialListener.TAG);
        String s;
        // Uses a fallback message when MAX gives no error object, so listeners never receive a
        // null message.
        if (maxError == null) {
            s = AppUtils.xorDecrypt(new byte[0], new byte[0]);
        }
        else {
            s = maxError.getMessage();
        }
        final AdResponse adResponse = new AdResponse();
        adResponse.requestId = maxAd.getAdUnitId();
        adResponse.adUnit = maxAd.getPlacement();
        // The same message goes both into adType and as the first argument of onAdEvent.
        adResponse.adType = s;
        final List copy = this.cache.copy();
        final Iterator<ads.InterstitialListener> iterator = (Iterator<ads.InterstitialListener>)copy.iterator();
        while (iterator.hasNext()) {
            iterator.next().onAdEvent(s, adResponse);
        }
        // Starts an immediate reload before reporting, with no back-off and no change to
        // retryCount.
        this.scheduleRetry(false);
        s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[0], new byte[0]), AdDescriber.describeAd(maxAd), AppUtils.xorDecrypt(new byte[0], new byte[0]), null);
    }

    @Override
    public final void onAdDisplayed(final MaxAd maxAd) {
        final StringBuilder builder = new StringBuilder();
        androidx.constraintlayout.core.a_2.o(new byte[0], new byte[0], builder, maxAd, null, builder, InterstitialListener.TAG);
        final List copy = this.cache.copy();
        final AdResponse adResponse = new AdResponse();
        // Here the placement is stored as requestId and adUnit is left unset, unlike the other
        // callbacks.
        adResponse.requestId = maxAd.getPlacement();
        final Iterator<ads.InterstitialListener> iterator = (Iterator<ads.InterstitialListener>)copy.iterator();
        while (iterator.hasNext()) {
            // Each listener gets the display event as onAdFailedToLoad(adResponse).
            iterator.next().onAdFailedToLoad(adResponse);
        }
        s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[0], new byte[0]), AdDescriber.describeAd(maxAd), AppUtils.xorDecrypt(new byte[0], new byte[0]), null);
    }

    @Override
    public final void onAdHidden(final MaxAd maxAd) {
        final StringBuilder builder = new StringBuilder();
        androidx.constraintlayout.core.a_2.o(new byte[0], new byte[0], builder, maxAd, null, builder, InterstitialListener.TAG);
        final List copy = this.cache.copy();
        final AdResponse adResponse = new AdResponse();
        adResponse.requestId = maxAd.getAdUnitId();
        adResponse.adUnit = maxAd.getPlacement();
        final Iterator<ads.InterstitialListener> iterator = (Iterator<ads.InterstitialListener>)copy.iterator();
        while (iterator.hasNext()) {
            // Each listener gets the hide event as onAdShown(adResponse).
            iterator.next().onAdShown(adResponse);
        }
        // Starts loading the next ad as soon as the current one is closed.
        this.scheduleRetry(false);
        s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[0], new byte[0]), AdDescriber.describeAd(maxAd), AppUtils.xorDecrypt(new byte[0], new byte[0]), null);
    }

    @Override
    public final void onAdLoadFailed(final String s, final MaxError maxError) {
        AppLogger.debugWithPrefix(InterstitialListener.TAG, AppUtils.xorDecrypt(new byte[0], new byte[0]) + AdDescriber.describeLoadFailure(s, maxError), false);
        // Schedules the delayed retry before notifying listeners, so the retry is queued even if a
        // listener throws. s is the ad unit id, because there is no MaxAd here.
        this.scheduleRetry(true);
        final List copy = this.cache.copy();
        final Iterator<ads.InterstitialListener> iterator = (Iterator<ads.InterstitialListener>)copy.iterator();
        while (iterator.hasNext()) {
            iterator.next().onAdVisibilityChanged(false);
        }
        // Reports s rather than an ad description, because no MaxAd exists on a load failure.
        s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[0], new byte[0]), s, AppUtils.xorDecrypt(new byte[0], new byte[0]), null);
    }

    @Override
    public final void onAdLoaded(final MaxAd maxAd) {
        final StringBuilder builder = new StringBuilder();
        androidx.constraintlayout.core.a_2.o(new byte[0], new byte[0], builder, maxAd, null, builder, InterstitialListener.TAG);
        final Iterator<ads.InterstitialListener> iterator = (Iterator<ads.InterstitialListener>)this.cache.copy().iterator();
        while (iterator.hasNext()) {
            // Listeners get true on a successful load and false from onAdLoadFailed.
            iterator.next().onAdVisibilityChanged(true);
        }
        s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[0], new byte[0]), AdDescriber.describeAd(maxAd), AppUtils.xorDecrypt(new byte[0], new byte[0]), null);
    }

    /**
     * Declares no methods. scheduleRetry casts instances to MaxInterstitialWrapper to reach the
     * ad.
     */
    public interface Callback
    {
    }
}
