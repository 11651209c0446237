/*
 * Connects one AppLovin MAX banner ad unit to the app's own BannerListener objects. loadBanner
 * creates a single MaxAdView under a lock and registers this object as both its ad listener and
 * its revenue listener. It then requests an ad, and the SDK reports back through the callbacks
 * below. Most callbacks log, take a snapshot of the listener list, build an AdResponse from the
 * ad's unit id and placement, pass it to every listener and then report an analytics event.
 * Revenue is sent to ImpressionTracker instead. The last loaded ad is kept in loadedAd so that
 * updatePlacement can later notify listeners again, with a placement, through WorkExecutors.
 */
package app.ads4;

import static app.context.AppState.getApplication;
import static app.crypto.AdDescriber.describeAd;
import static app.crypto.AdDescriber.describeLoadFailure;
import static app.crypto.AppUtils.xorDecrypt;
import static app.log.AppLogger.debugWithPrefix;
import static s3.AppUtils.reportEvent;

import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import ads.AdResponse;
import ads.BannerListener;

import app.context.WorkExecutors;
import app.dispatch.SyncList;
import app.dispatch.TypedResponseHandler;

import java.util.concurrent.atomic.AtomicReference;

public final class BannerAdListener2 
    implements MaxAdViewAdListener, MaxAdRevenueListener 
{
    /**
     * Decrypted once when the class loads and used as the log prefix by every callback.
     */
    public static final String tag = xorDecrypt(new byte[] {  }, new byte[] {  });

    /**
     * Passed to MaxAdView only when the view is first created, so changing it after the first
     * loadBanner has no effect on the existing view.
     */
    public String adUnitId;
    /**
     * Stays null until the first loadBanner call that finds an application. After that the same
     * view is reused for every load.
     */
    public MaxAdView bannerView;

    /**
     * Guards only the one-time creation of bannerView in loadBanner. The listener list and
     * loadedAd do not use this lock.
     */
    public Object lock = new Object();
    /**
     * Listeners are added from elsewhere. Every dispatch loops over copy(), so listeners added or
     * removed during a callback do not disturb the loop in progress.
     */
    public SyncList listeners = new SyncList(5);

    // Thread-safe cache for loaded ad
    public AtomicReference<MaxAd> loadedAd = new AtomicReference<>(null);

    @Override
    public final void onAdLoaded(final MaxAd ad)
    {
        String tag = BannerAdListener2.tag;
        StringBuilder builder = new StringBuilder();
        androidx.constraintlayout.core.a_2.o(new byte[] {  }, new byte[] {  }, builder, ad, null, builder, tag);

        // Store the loaded ad
        loadedAd.set(ad);

        // Returning here on an empty snapshot also skips the reportEvent call at the end, so a
        // loaded ad is reported only when at least one listener exists. loadedAd has already been
        // set above, so updatePlacement can still use the ad.
        var listeners = this.listeners.copy();
        if (listeners.isEmpty()) return;

        var response = new AdResponse();
        response.requestId = ad.getAdUnitId();
        response.adUnit = ad.getPlacement();
        // The handler carries the banner view as its target, so listeners receiving this response
        // can reach the view itself.
        var handler = new TypedResponseHandler(7);
        handler.target = bannerView;
        response.session = handler;

        for (var listener: listeners)
        {
            BannerListener bannerListener = (BannerListener) listener;
            // A load is passed on through the listener's onAdCollapsed method.
            bannerListener.onAdCollapsed(response);
        }

        reportEvent(
            xorDecrypt(new byte[] {  }, new byte[] {  }),
            describeAd(ad),
            xorDecrypt(new byte[] {  }, new byte[] {  }),
            null
        );
    }

    @Override
    public final void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        // The failure is logged before the listener check, so it is logged even when nobody is
        // listening.
        debugWithPrefix(tag, xorDecrypt(new byte[] {  }, new byte[] {  }) + describeLoadFailure(adUnitId, error), false);

        var listeners = this.listeners.copy();
        if (listeners.isEmpty()) return;

        // Falls back to the decrypted default message when MAX passes a null error.
        String errMsg = xorDecrypt(new byte[] {  }, new byte[] {  });
        if (error != null) { errMsg = error.getMessage(); }

        var response = new AdResponse();
        // Only the failed unit id is available here, since there is no MaxAd, so adUnit is left
        // unset. The error text goes into adType.
        response.requestId = adUnitId;
        response.adType = errMsg;

        for (var listener: listeners)
        {
            BannerListener bannerListener = (BannerListener) listener;
            bannerListener.onAdError(errMsg, response);
        }

        reportEvent(
            xorDecrypt(new byte[] {  }, new byte[] {  }),
            adUnitId,
            xorDecrypt(new byte[] {  }, new byte[] {  }),
            errMsg
        );
    }

    /**
     * Calls ad.getAdUnitId() and ad.getPlacement() without a null check, so this relies on MAX
     * always passing an ad. As in onAdLoadFailed, a null error falls back to the decrypted default
     * text.
     */
    @Override
    public final void onAdDisplayFailed(final MaxAd ad, final MaxError error)
    {
        String tag = BannerAdListener2.tag;
        StringBuilder builder = new StringBuilder();
        androidx.constraintlayout.core.a_2.o(new byte[] {  }, new byte[] {  }, builder, ad, error, builder, tag);

        var listeners = this.listeners.copy();
        if (listeners.isEmpty()) return;

        String errMsg = xorDecrypt(new byte[] {  }, new byte[] {  });
        if (error != null) { errMsg = error.getMessage(); }

        var response = new AdResponse();
        response.requestId = ad.getAdUnitId();
        response.adUnit = ad.getPlacement();
        response.adType = errMsg;

        for (var listener: listeners)
        {
            BannerListener bannerListener = (BannerListener) listener;
            // A display failure is passed on through the listener's onAdEvent method, with the
            // same message also stored in the response.
            bannerListener.onAdEvent(errMsg, response);
        }

        reportEvent(
            xorDecrypt(new byte[] {  }, new byte[] {  }),
            describeAd(ad),
            xorDecrypt(new byte[] {  }, new byte[] {  }),
            errMsg
        );
    }

    @Override
    public final void onAdDisplayed(final MaxAd ad)
    {
        String tag = BannerAdListener2.tag;
        StringBuilder builder = new StringBuilder();
        androidx.constraintlayout.core.a_2.o(new byte[] {  }, new byte[] {  }, builder, ad, null, builder, tag);

        var listeners = this.listeners.copy();
        if (listeners.isEmpty()) return;

        var response = new AdResponse();
        response.requestId = ad.getAdUnitId();
        response.adUnit = ad.getPlacement();

        for (var listener: listeners)
        {
            BannerListener bannerListener = (BannerListener) listener;
            // A successful display is passed on through the listener's onAdFailedToLoad method.
            bannerListener.onAdFailedToLoad(response);
        }

        reportEvent(
            xorDecrypt(new byte[] {  }, new byte[] {  }),
            describeAd(ad),
            xorDecrypt(new byte[] {  }, new byte[] {  }),
            null
        );
    }

    /**
     * Only logs and reports. No listener is notified, and the report is sent even when the
     * listener list is empty.
     */
    @Override
    public final void onAdExpanded(final MaxAd ad)
    {
        String tag = BannerAdListener2.tag;
        StringBuilder builder = new StringBuilder();
        androidx.constraintlayout.core.a_2.o(new byte[] {  }, new byte[] {  }, builder, ad, null, builder, tag);

        reportEvent(
            xorDecrypt(new byte[] {  }, new byte[] {  }),
            describeAd(ad),
            xorDecrypt(new byte[] {  }, new byte[] {  }),
            null
        );
    }

    @Override
    public final void onAdClicked(final MaxAd ad)
    {
        String tag = BannerAdListener2.tag;
        StringBuilder builder = new StringBuilder();
        androidx.constraintlayout.core.a_2.o(new byte[] {  }, new byte[] {  }, builder, ad, null, builder, tag);

        var listeners = this.listeners.copy();
        if (listeners.isEmpty()) return;

        var response = new AdResponse();
        response.requestId = ad.getAdUnitId();
        response.adUnit = ad.getPlacement();

        for (var listener: listeners)
        {
            BannerListener bannerListener = (BannerListener) listener;
            // A click is passed on through the listener's onAdLoaded method.
            bannerListener.onAdLoaded(response);
        }

        reportEvent(
            xorDecrypt(new byte[] {  }, new byte[] {  }),
            describeAd(ad),
            xorDecrypt(new byte[] {  }, new byte[] {  }),
            null
        );
    }

    @Override
    public final void onAdHidden(final MaxAd ad)
    {
        String tag = BannerAdListener2.tag;
        StringBuilder builder = new StringBuilder();
        androidx.constraintlayout.core.a_2.o(new byte[] {  }, new byte[] {  }, builder, ad, null, builder, tag);

        var listeners = this.listeners.copy();
        if (listeners.isEmpty()) return;

        var response = new AdResponse();
        response.requestId = ad.getAdUnitId();
        response.adUnit = ad.getPlacement();

        for (var listener: listeners)
        {
            BannerListener bannerListener = (BannerListener) listener;
            // Hiding the ad is passed on through the listener's onAdExpanded method.
            bannerListener.onAdExpanded(response);
        }

        reportEvent(
            xorDecrypt(new byte[] {  }, new byte[] {  }),
            describeAd(ad),
            xorDecrypt(new byte[] {  }, new byte[] {  }),
            null
        );
    }

    /**
     * Like onAdExpanded, this only logs and reports the event and does not notify any listener.
     */
    @Override
    public final void onAdCollapsed(final MaxAd ad)
    {
        String tag = BannerAdListener2.tag;
        StringBuilder builder = new StringBuilder();
        androidx.constraintlayout.core.a_2.o(new byte[] {  }, new byte[] {  }, builder, ad, null, builder, tag);

        reportEvent(
            xorDecrypt(new byte[] {  }, new byte[] {  }),
            describeAd(ad),
            xorDecrypt(new byte[] {  }, new byte[] {  }),
            null
        );
    }

    @Override
    public final void onAdRevenuePaid(final MaxAd ad)
    {
        String tag = BannerAdListener2.tag;
        StringBuilder builder = new StringBuilder();
        androidx.constraintlayout.core.a_2.o(new byte[] {  }, new byte[] {  }, builder, ad, null, builder, tag);

        // Revenue goes only to the shared ImpressionTracker instance. No listener dispatch and no
        // reportEvent call happen here.
        ImpressionTracker.InstanceHolder.INSTANCE.notifyImpression(ad);
    }

    /**
     * Only stores the unit id. The MaxAdView is created later, by the first loadBanner call.
     */
    public BannerAdListener2(String adUnitId)
    {
        this.adUnitId = adUnitId;
    }

    /**
     * Returns silently when there is no application context. Creating the view inside the lock
     * ensures that concurrent first calls build just one view and register the listeners once.
     * loadAd is called outside the lock on every call, so repeated calls request new ads on the
     * same view.
     */
    public final void loadBanner()
    {
        var application = getApplication();
        if (application == null) return;

        synchronized (lock)
        {
            if (bannerView == null)
            {
                bannerView = new MaxAdView(adUnitId, MaxAdFormat.BANNER, application);
                bannerView.setListener(this);
                bannerView.setRevenueListener(this);
            }
        }

        bannerView.loadAd();
    }

    /**
     * Does nothing until an ad has been loaded and at least one listener exists. The listeners are
     * not called inline. A TaskRunnable holding the snapshot and the response is handed to
     * WorkExecutors.
     */
    public final void updatePlacement(String placement)
    {
        MaxAd currentAd = loadedAd.get();
        var listeners = this.listeners.copy();

        // If we have a loaded ad and listeners, notify them
        if (currentAd != null && !listeners.isEmpty())
        {
            var response = new AdResponse();
            response.requestId = currentAd.getAdUnitId();
            var handler = new TypedResponseHandler(7);
            handler.target = bannerView;
            response.session = handler;

            // Apply the placement only when the ad has none
            if (TextUtils.isEmpty(currentAd.getPlacement()) && !TextUtils.isEmpty(placement))
            {
                bannerView.setPlacement(placement);
                response.adUnit = placement;
            }

            WorkExecutors.execute(new TaskRunnable(listeners, response, 0));
        }
    }
}
