/*
 * Loads a MaxAppOpenAd on demand and relays its load, display, click, hide and revenue callbacks
 * to the AdLifecycleListener objects in listeners. Each relay takes the ArrayList returned by
 * listeners.copy(), builds an AdResponse from the ad unit id and placement, calls every listener
 * in it, and then reports an event. The MAX callback and the listener method it reaches differ in
 * name: a click calls onAdLoaded, a display failure onAdImpression, a display onAdFailedToLoad, a
 * hide onAdShown, a load failure onAdExpired and a load onAdClicked. Revenue goes to
 * ImpressionTracker instead, and appOpenAd exists only after loadAd has run.
 */
package app.ads4;

import android.app.Application;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;

import java.util.ArrayList;
import java.util.Iterator;

import ads.AdLifecycleListener;
import ads.AdResponse;
import app.context.AppState;
import app.crypto.AdDescriber;
import app.crypto.AppUtils;
import app.dispatch.SyncList;
import app.log.AppLogger;

public final class AppOpenAdListener implements MaxAdListener, MaxAdRevenueListener {
    public static final String LOG_TAG;
    /**
     * Created lazily by loadAd under lock and reused for every later load; stays null until loadAd
     * runs while an Application is available.
     */
    public MaxAppOpenAd appOpenAd;
    public Object lock;
    /**
     * Each relay iterates the ArrayList returned by copy() rather than this list itself.
     */
    public SyncList listeners;

    static {
        LOG_TAG = AppUtils.xorDecrypt(new byte[0], new byte[0]);
    }

    public AppOpenAdListener() {
        this.lock = new Object();
        this.listeners = new SyncList(5);
    }

    @Override
    public final void onAdClicked(final MaxAd maxAd) {
        final String logTag = AppOpenAdListener.LOG_TAG;
        final StringBuilder builder = new StringBuilder();
        androidx.constraintlayout.core.a_2.o(new byte[0], new byte[0], builder, maxAd, null, builder, logTag);
        final ArrayList copy = this.listeners.copy();
        final AdResponse adResponse = new AdResponse();
        adResponse.requestId = maxAd.getAdUnitId();
        adResponse.adUnit = maxAd.getPlacement();
        final Iterator iterator = copy.iterator();
        while (iterator.hasNext()) {
            ((AdLifecycleListener) iterator.next()).onAdLoaded(adResponse);
        }
        s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[0], new byte[0]), AdDescriber.describeAd(maxAd),
                AppUtils.xorDecrypt(new byte[0], new byte[0]), null);
    }

    @Override
    public final void onAdDisplayFailed(final MaxAd maxAd, final MaxError maxError) {
        final String logTag = AppOpenAdListener.LOG_TAG;
        final StringBuilder builder = new StringBuilder();
        androidx.constraintlayout.core.a_2.o(new byte[0], new byte[0], builder, maxAd, maxError, builder, logTag);
        String message;
        // A null maxError falls back to a fixed message, so the listeners and the report receive
        // text instead of a null error.
        if (maxError == null) {
            message = AppUtils.xorDecrypt(new byte[0], new byte[0]);
        } else {
            message = maxError.getMessage();
        }
        final ArrayList copy = this.listeners.copy();
        final AdResponse adResponse = new AdResponse();
        adResponse.requestId = maxAd.getAdUnitId();
        adResponse.adUnit = maxAd.getPlacement();
        // Only this relay fills adType, and it carries the error text.
        adResponse.adType = message;
        final Iterator iterator = copy.iterator();
        while (iterator.hasNext()) {
            ((AdLifecycleListener) iterator.next()).onAdImpression(adResponse);
        }
        // Requests a fresh ad right after listeners hear of the failed display; this relies on
        // loadAd having created appOpenAd earlier.
        this.appOpenAd.loadAd();
        s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[0], new byte[0]), AdDescriber.describeAd(maxAd),
                AppUtils.xorDecrypt(new byte[0], new byte[0]), message);
    }

    @Override
    public final void onAdDisplayed(final MaxAd maxAd) {
        final String logTag = AppOpenAdListener.LOG_TAG;
        final StringBuilder builder = new StringBuilder();
        androidx.constraintlayout.core.a_2.o(new byte[0], new byte[0], builder, maxAd, null, builder, logTag);
        final ArrayList copy = this.listeners.copy();
        final AdResponse adResponse = new AdResponse();
        adResponse.requestId = maxAd.getAdUnitId();
        adResponse.adUnit = maxAd.getPlacement();
        final Iterator iterator = copy.iterator();
        while (iterator.hasNext()) {
            ((AdLifecycleListener) iterator.next()).onAdFailedToLoad(adResponse);
        }
        s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[0], new byte[0]), AdDescriber.describeAd(maxAd),
                AppUtils.xorDecrypt(new byte[0], new byte[0]), null);
    }

    @Override
    public final void onAdHidden(final MaxAd maxAd) {
        final String logTag = AppOpenAdListener.LOG_TAG;
        final StringBuilder builder = new StringBuilder();
        androidx.constraintlayout.core.a_2.o(new byte[0], new byte[0], builder, maxAd, null, builder, logTag);
        final ArrayList copy = this.listeners.copy();
        final AdResponse adResponse = new AdResponse();
        adResponse.requestId = maxAd.getAdUnitId();
        adResponse.adUnit = maxAd.getPlacement();
        final Iterator iterator = copy.iterator();
        while (iterator.hasNext()) {
            ((AdLifecycleListener) iterator.next()).onAdShown(adResponse);
        }
        s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[0], new byte[0]), AdDescriber.describeAd(maxAd),
                AppUtils.xorDecrypt(new byte[0], new byte[0]), null);
    }

    @Override
    public final void onAdLoadFailed(final String adUnitId, final MaxError maxError) {
        // A load failure carries only the ad unit id, so the log uses describeLoadFailure instead
        // of the MaxAd-based describer.
        AppLogger.debugWithPrefix(AppOpenAdListener.LOG_TAG,
                AppUtils.xorDecrypt(new byte[0], new byte[0]) + AdDescriber.describeLoadFailure(adUnitId, maxError), false);
        String message;
        if (maxError == null) {
            message = AppUtils.xorDecrypt(new byte[0], new byte[0]);
        } else {
            message = maxError.getMessage();
        }
        final ArrayList copy = this.listeners.copy();
        final AdResponse adResponse = new AdResponse();
        adResponse.requestId = adUnitId;
        // Here requestId is the ad unit id and adUnit carries the error text or its fallback.
        adResponse.adUnit = message;
        final Iterator iterator = copy.iterator();
        while (iterator.hasNext()) {
            ((AdLifecycleListener) iterator.next()).onAdExpired(adResponse);
        }
        // The report names the raw ad unit id, since a failed load has no MaxAd to describe.
        s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[0], new byte[0]), adUnitId,
                AppUtils.xorDecrypt(new byte[0], new byte[0]), message);
    }

    @Override
    public final void onAdLoaded(final MaxAd maxAd) {
        final String logTag = AppOpenAdListener.LOG_TAG;
        final StringBuilder builder = new StringBuilder();
        androidx.constraintlayout.core.a_2.o(new byte[0], new byte[0], builder, maxAd, null, builder, logTag);
        final ArrayList copy = this.listeners.copy();
        final AdResponse adResponse = new AdResponse();
        adResponse.requestId = maxAd.getAdUnitId();
        adResponse.adUnit = maxAd.getPlacement();
        final Iterator iterator = copy.iterator();
        while (iterator.hasNext()) {
            ((AdLifecycleListener) iterator.next()).onAdClicked(adResponse);
        }
        s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[0], new byte[0]), AdDescriber.describeAd(maxAd),
                AppUtils.xorDecrypt(new byte[0], new byte[0]), null);
    }

    @Override
    public final void onAdRevenuePaid(final MaxAd maxAd) {
        // A null ad returns before anything else, so ImpressionTracker only ever receives a
        // non-null MaxAd.
        if (maxAd == null) {
            return;
        }

        final String logTag = AppOpenAdListener.LOG_TAG;
        final StringBuilder builder = new StringBuilder();
        androidx.constraintlayout.core.a_2.o(new byte[0], new byte[0], builder, maxAd, null, builder, logTag);
        ImpressionTracker.InstanceHolder.INSTANCE.notifyImpression(maxAd);
    }

    public final void loadAd(final String adUnitId) {
        // Without an Application the call returns quietly, creating and loading nothing.
        final Application application = AppState.getApplication();
        if (application == null) {
            return;
        }
        // The lock lets concurrent first calls build only one MaxAppOpenAd; once it exists, later
        // adUnitId values are ignored, so calling with a second unit reloads the first unit's ad.
        synchronized (this.lock) {
            if (this.appOpenAd == null) {
                (this.appOpenAd = new MaxAppOpenAd(adUnitId, application)).setListener(this);
                this.appOpenAd.setRevenueListener(this);
            }
        }
        // Runs outside the lock, and every call, repeats included, asks for a new load.
        this.appOpenAd.loadAd();
    }
}
