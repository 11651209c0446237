/*
 * Routes the callbacks of banner and video ads. Each listener logs an event with a fixed prefix,
 * reports it through EventTracker, and on success hands an ad view to the registered
 * AdContainerCallback on the main thread. adTypeCode is fixed at construction from the app's
 * network state. It picks one of the two AdSlot layouts when the SDK delivers no ready view. lock
 * guards loadedAd, so concurrent video completions keep only the first ad. callback must be set
 * before events arrive, or no view is handed over.
 */
package app.ui;

import android.view.View;

import java.util.HashMap;

import ads.AdResponse;
import ads.BannerListener;
import ads.VideoListener;
import adstate.AppState;
import app.ads8.DispatchTask;
import app.ads8.TaskRunner2;
import app.context.MainThreadUtils;
import nativeads.AdSlot;
import nativeads.NativeAdContent;
import app.task.AppUtils;
import tracking.EventTracker;
import albevo.tick.kypolaris.R;

/**
 * Native-ad loading: two listeners log and track the ad events and hand a
 * loaded ad view to the UI thread.
 */
public final class NativeAdLoader {

    /**
     * Receiver of loaded ad views; nothing is handed over while it is unset.
     */
    public interface AdContainerCallback {
    }

    // Layout used when the ad type code is 3.
    public static final AdSlot largeAdConfig;
    // Layout used for every other ad type code.
    public static final AdSlot smallAdConfig;

    static {
        // The large layout maps the title, description, button, media and icon views. Unlike the
        // small layout below, it sets no advertiser or ad-options ids.
        AdSlot.Builder largeBuilder = new AdSlot.Builder(R.layout.ql_odud_dge9);
        largeBuilder.titleViewId = R.id.ad_title;
        largeBuilder.bodyViewId = R.id.ad_desc;
        largeBuilder.callToActionViewId = R.id.ad_btn;
        largeBuilder.mainMediaViewId = R.id.ad_media;
        largeBuilder.mainImageViewId = R.id.ad_icon_media;
        largeAdConfig = new AdSlot(largeBuilder);
        AdSlot.Builder smallBuilder = new AdSlot.Builder(R.layout.ms_d25g_phww);
        smallBuilder.titleViewId = R.id.title_text_view;
        smallBuilder.bodyViewId = R.id.body_text_view;
        smallBuilder.advertiserViewId = R.id.advertiser_textView;
        smallBuilder.mainImageViewId = R.id.icon_image_view;
        smallBuilder.mainMediaViewId = R.id.media_view_container;
        smallBuilder.adOptionsViewId = R.id.ad_options_view;
        smallBuilder.callToActionViewId = R.id.cta_button;
        smallAdConfig = new AdSlot(smallBuilder);
    }

    /**
     * Prefixes and logs an ad event message, returning the prefixed text.
     */
    public static String logWithPrefix(String message) {
        // The prefix is prepended before logging, so the returned text matches the log line
        // exactly. logAndReport relies on this to track the same string it logged.
        message = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + message;
        app.ui.AppUtils.log(message);
        return message;
    }

    /**
     * Logs the message and tracks it as an event.
     */
    public static void logAndReport(NativeAdLoader nativeAdLoader, String message) {
        message = logWithPrefix(message);
        // Tracks the already-prefixed message, wrapped in a ParamMap2, as the event parameters.
        EventTracker.track(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new ParamMap2(message));
    }

    public AdContainerCallback callback;
    public final int adTypeCode;
    public AdResponse loadedAd;
    /**
     * Monitor for the check-and-set of loadedAd in onVideoCompleted. Replacing this object while a
     * completion is running would break that exclusion.
     */
    public Object lock = new Object();
    public String placementId;
    public String adUnit;
    public InterstitialAdListener2 interstitialListener;
    public NativeAdListener2 nativeListener;

    public NativeAdLoader() {
        // Read once here, so later changes to the network state do not switch the layout this
        // loader uses.
        adTypeCode = AppState.getInstance().networkState.state;
    }

    /** Banner listener: logs and tracks events and passes a collapsed ad's view to the dialog. */
    public final class InterstitialAdListener2 implements BannerListener {
        public final HashMap extras = new HashMap();

        public InterstitialAdListener2(SettingsConfig tokenHolder) {
            // The extras map is filled once per listener and sent unchanged with every load and
            // collapse event.
            extras.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), tokenHolder.getTrackingValue());
        }

        @Override
        public final void onAdLoaded(AdResponse loadedAd) {
            NativeAdLoader.logWithPrefix(
                    app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + loadedAd.requestId + app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + loadedAd.adUnit);
            EventTracker.track(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), extras);
        }

        @Override
        public final void onAdFailedToLoad(AdResponse loadedAd) {
        }

        @Override
        public final void onAdCollapsed(AdResponse loadedAd) {
            NativeAdLoader.logWithPrefix(
                    app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + loadedAd.requestId + app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + loadedAd.adUnit);
            EventTracker.track(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), extras);
            // callback is read into a local once. If it is null, the collapsed ad's view is not
            // passed on.
            AdContainerCallback containerCallback = callback;
            if (containerCallback != null) {
                View session = (View) loadedAd.session.target;
                // Requires the callback to be an AdDialog2. For any other implementation, the cast
                // throws ClassCastException.
                AdDialog2 adDialog = (AdDialog2) containerCallback;
                // The view is posted only while the dialog still has a bannerView. The main-thread
                // task receives both the dialog and the ad's view.
                if (adDialog.bannerView != null) {
                    MainThreadUtils.runOnMainThread(new TaskRunner2(adDialog, session, 27));
                }
            }
        }

        @Override
        public final void onAdExpanded(AdResponse loadedAd) {
        }

        @Override
        public final void onAdEvent(String event, AdResponse loadedAd) {
        }

        @Override
        public final void onAdError(String message, AdResponse loadedAd) {
            NativeAdLoader.logAndReport(NativeAdLoader.this,
                    app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + loadedAd.requestId + app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{})
                    + loadedAd.adUnit + app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + message);
            // Unlike the load and collapse events, this one is tracked with a StringParamMap built
            // from the listener rather than with the shared extras.
            EventTracker.track(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new StringParamMap(this));
        }

        @Override
        public final void onInitSuccess() {
            NativeAdLoader.logWithPrefix(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        }

        @Override
        public final void onError(String message) {
            NativeAdLoader.logAndReport(NativeAdLoader.this,
                    app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + message);
        }
    }

    /**
     * Video listener: logs and tracks events and, on completion, keeps the first
     * finished ad and posts its view (built here if the SDK gave none) to the UI thread.
     */
    public final class NativeAdListener2 implements VideoListener {
        public final String adUnit;
        public final HashMap<String, String> params = new HashMap<>();
        public final NativeAdLoader outer = NativeAdLoader.this;

        public NativeAdListener2(SettingsConfig tokenHolder) {
            params.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), tokenHolder.getTrackingValue());
            // The settings' server URL becomes the ad unit passed to createView for views built by
            // this listener.
            adUnit = tokenHolder.getServerUrl();
            String token = tokenHolder.token.value;
        }

        @Override
        public final void onInitSuccess() {
            NativeAdLoader.logWithPrefix(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        }

        @Override
        public final void onError(String message) {
            NativeAdLoader.logAndReport(NativeAdLoader.this,
                    app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + message);
        }

        @Override
        public final void onVideoStarted(AdResponse loadedAd) {
            NativeAdLoader.logWithPrefix(
                    app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + loadedAd.requestId + app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + loadedAd.adUnit);
            EventTracker.track(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), params);
        }

        @Override
        public final void onVideoFailed(String message, AdResponse loadedAd) {
            NativeAdLoader.logAndReport(NativeAdLoader.this,
                    app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + loadedAd.requestId + app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{})
                    + loadedAd.adUnit + app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + message);
            // Failure events are tracked with a ConfigMap built from this listener instead of the
            // shared params map.
            EventTracker.track(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new ConfigMap(this));
        }

        @Override
        public final void onVideoCompleted(AdResponse loadedAd) {
            NativeAdLoader.logWithPrefix(
                    app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + loadedAd.requestId + app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + loadedAd.adUnit);
            EventTracker.track(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), params);
            // Nothing is shown without a callback or a tracker.
            AdContainerCallback containerCallback = NativeAdLoader.this.callback;
            // Returns before taking the lock. An ad that completes with no callback is never
            // stored, so a later completion can still be kept.
            if (containerCallback == null) {
                return;
            }
            NativeAdContent tracker = loadedAd.tracker;
            if (tracker == null) {
                return;
            }
            View nativeView = tracker.adView;
            // The test of loadedAd and its assignment sit in one block. Two completions racing on
            // different threads therefore cannot both store and post a view.
            synchronized (lock) {
                // Only the first finished ad is kept.
                if (NativeAdLoader.this.loadedAd != null) {
                    return;
                }
                // The SDK gave no view, so one is built from the layout that adTypeCode selects.
                // For example, code 3 uses largeAdConfig, and code 1 falls through to
                // smallAdConfig.
                if (nativeView == null) {
                    AdSlot adSettings = (NativeAdLoader.this.adTypeCode == 3) ? largeAdConfig
                            : smallAdConfig;
                    View builtView = app.crypto.AppUtils.createView(NativeAdLoader.this.adTypeCode, adUnit, adSettings, loadedAd);
                    // If building fails, loadedAd stays null, and the next completed ad gets
                    // another chance.
                    if (builtView == null) {
                        return;
                    }
                    nativeView = builtView;
                }
                NativeAdLoader.this.loadedAd = loadedAd;
            }
            // Posted after the lock is released, so the main-thread work never runs under it.
            // nativeView is either the SDK's view or the one built above.
            MainThreadUtils.runOnMainThread(new DispatchTask(this, nativeView, 21));
        }

    }
}
