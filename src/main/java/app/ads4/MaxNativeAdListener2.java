/*
 * Receives MAX native ad callbacks for one ad unit, turns each loaded ad into an AdResponse
 * carrying a NativeAdContent, and sends load, failure and click events to registered VideoListener
 * callbacks. A loaded ad goes straight to the listeners when the primary cache is empty and
 * someone is listening; otherwise it waits in adCache until dispatchCachedAd moves the first
 * cached entry into spareAdCache and dispatches it on a worker. The loader is created lazily and
 * registers this object for both ad and revenue callbacks.
 */
package app.ads4;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;

import java.util.ArrayList;

import ads.AdResponse;
import ads.VideoListener;
import app.context.AppState;
import app.context.WorkExecutors;
import app.crypto.AdDescriber;
import app.crypto.AppUtils;
import app.dispatch.SyncList;
import app.image.ImageSource;
import app.log.AppLogger;
import app.util.EmptyUtils;
import nativeads.AdSlot;
import nativeads.NativeAdContent;

public final class MaxNativeAdListener2 extends MaxNativeAdListener implements MaxAdRevenueListener {

    public static final String TAG = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public final SyncList listeners = new SyncList(5);
    public final MaxAdCache adCache = new MaxAdCache();
    public final MaxAdCache spareAdCache = new MaxAdCache();
    public final String adUnitId;
    public MaxNativeAdLoader nativeAdLoader;

    /**
     * Maps the slot's view ids onto a MAX view binder and builds the view with the application
     * context; returns null when no application is set or the slot is null.
     */
    public static MaxNativeAdView buildNativeAdView(AdSlot data) {
        if (AppState.getApplication() == null)
            return null;

        if (data == null)
            return null;

        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(data.layoutId)
                .setTitleTextViewId(data.titleViewId)
                .setBodyTextViewId(data.bodyViewId)
                .setAdvertiserTextViewId(data.advertiserViewId)
                .setIconImageViewId(data.iconViewId)
                .setMediaContentViewGroupId(data.mediaViewId)
                .setOptionsContentViewGroupId(data.optionsViewId)
                .setCallToActionButtonId(data.callToActionViewId)
                .build();

        Context context = AppState.getApplication().getApplicationContext();
        return new MaxNativeAdView(binder, context);
    }

    public final void dispatchCachedAd() {
        // Exits early when nothing is cached or nobody is listening; the cache is checked again
        // under its read lock before the first entry is read, because another thread may empty it
        // in between.
        ArrayList collection = this.listeners.copy();

        if (this.adCache.recentKeys.isEmpty2() || collection.isEmpty())
            return;

        // take the first cached response under the read lock
        AdResponse responseInfo = null;
        this.adCache.lock.readLock().lock();
        if (!this.adCache.recentKeys.isEmpty2()) {
            responseInfo = (AdResponse) this.adCache.recentKeys.get2(0);
        }
        this.adCache.lock.readLock().unlock();
        // Moves the ad from adCache to spareAdCache under the same response key, then hands the
        // response to the listeners on a worker thread through TaskRunner.
        MaxAd ad = this.adCache.getAd(responseInfo);
        this.adCache.removeAd(responseInfo);
        this.spareAdCache.putAd(responseInfo, ad);

        WorkExecutors.execute(new TaskRunner(collection, responseInfo, 0));
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        AppLogger.debugWithPrefix(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + AdDescriber.describeAdWithError(ad, null), false);
        // Each paid-revenue event is forwarded to the shared ImpressionTracker.
        ImpressionTracker.InstanceHolder.INSTANCE.notifyImpression(ad);
    }

    @Override
    public void onNativeAdClicked(MaxAd maxAd) {
        AppLogger.debugWithPrefix(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + AdDescriber.describeAdWithError(maxAd, null), false);

        // A click reaches listeners through onVideoStarted, with a fresh AdResponse carrying the
        // ad unit id and placement; with no listeners the method returns before the event is
        // reported.
        ArrayList listeners = this.listeners.copy();
        if (EmptyUtils.isEmptyCollection(listeners))
            return;

        AdResponse tracker = new AdResponse();
        tracker.requestId = maxAd.getAdUnitId();
        tracker.adUnit = maxAd.getPlacement();

        for (VideoListener l : (ArrayList<VideoListener>) listeners) {
            l.onVideoStarted(tracker);
        }

        s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AdDescriber.describeAd(maxAd), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null);
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        AppLogger.debugWithPrefix(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + AdDescriber.describeLoadFailure(adUnitId, error), false);
        ArrayList listeners = this.listeners.copy();

        // With no listeners, the failure is logged but neither passed to listeners nor reported.
        if (EmptyUtils.isEmptyCollection(listeners))
            return;

        // A null error falls back to a fixed message; the resulting text serves both as the
        // failure reason and as the response's adType.
        String responseCode = error == null
                ? AppUtils.xorDecrypt(new byte[]{}, new byte[]{})
                : error.getMessage();

        AdResponse tracker = new AdResponse();
        tracker.requestId = adUnitId;
        tracker.adType = responseCode;

        for (VideoListener l : (ArrayList<VideoListener>) listeners) {
            l.onVideoFailed(responseCode, tracker);
        }

        s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), adUnitId, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), responseCode);
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd maxAd) {
        AppLogger.debugWithPrefix(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + AdDescriber.describeAdWithError(maxAd, null), false);

        AdResponse tracker = new AdResponse();
        NativeAdContent nativeContent = null;
        // Title, body and the icon, options and media views are copied into NativeAdContent, with
        // the icon taken from a drawable first and from a URI otherwise; when the native ad is
        // null, the response carries a null tracker.
        MaxNativeAd nativeAd = maxAd.getNativeAd();

        if (nativeAd != null) {
            nativeContent = new NativeAdContent();
            nativeContent.title = nativeAd.getTitle();
            nativeContent.adView = nativeAdView;
            nativeContent.body = nativeAd.getBody();
            nativeAd.getCallToAction();
            nativeAd.getAdvertiser();
            nativeAd.getMediaContentAspectRatio();

            if (nativeAd.getIcon() != null) {
                if (nativeAd.getIcon().getDrawable() != null)
                    nativeContent.icon = new ImageSource(nativeAd.getIcon().getDrawable());
                else if (nativeAd.getIcon().getUri() != null)
                    nativeContent.icon = new ImageSource(nativeAd.getIcon().getUri());
            }

            if (nativeAd.getMainImage() != null) {
                if (nativeAd.getMainImage().getDrawable() != null)
                    nativeAd.getMainImage().getDrawable();
                else if (nativeAd.getMainImage().getUri() != null)
                    nativeAd.getMainImage().getUri();
            }

            if (nativeAd.getIconView() != null)
                nativeContent.iconView = nativeAd.getIconView();

            if (nativeAd.getOptionsView() != null)
                nativeContent.optionsView = nativeAd.getOptionsView();

            if (nativeAd.getMediaView() != null)
                nativeContent.mediaView = nativeAd.getMediaView();
        }

        tracker.tracker = nativeContent;
        tracker.requestId = maxAd.getAdUnitId();
        tracker.adUnit = maxAd.getPlacement();

        final ArrayList callbacks = this.listeners.copy();

        // With an empty adCache and at least one listener, the ad goes to spareAdCache and every
        // listener gets onVideoCompleted at once. Otherwise it is queued in adCache, for example
        // when no listener is registered yet or earlier ads are still waiting, and
        // dispatchCachedAd delivers it later.
        if (this.adCache.recentKeys.isEmpty2() && !callbacks.isEmpty()) {
            this.spareAdCache.putAd(tracker, maxAd);
            for (VideoListener l : (ArrayList<VideoListener>) callbacks) {
                l.onVideoCompleted(tracker);
            }
        }
        else {
            this.adCache.putAd(tracker, maxAd);
        }

        // The load event is reported on both routes.
        s3.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AdDescriber.describeAd(maxAd), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null);
    }

    public MaxNativeAdListener2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Synchronized so that concurrent callers share one loader; while no application or context is
     * available it returns null without caching, so a later call can try again.
     */
    public final synchronized MaxNativeAdLoader getNativeAdLoader() {
        if (this.nativeAdLoader != null)
            return this.nativeAdLoader;

        if (AppState.getApplication() == null) {
            return null;
        }

        Context activity = AppState.getApplication().getApplicationContext();
        if (activity == null)
            return null;

        this.nativeAdLoader = new MaxNativeAdLoader(this.adUnitId, activity);
        this.nativeAdLoader.setRevenueListener(this);
        this.nativeAdLoader.setNativeAdListener(this);
        return this.nativeAdLoader;
    }

}
