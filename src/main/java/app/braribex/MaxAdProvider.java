/*
 * Turns ad requests into calls on the shared AppState managers: interstitial, native, rewarded,
 * banner and cp ads each have a manager (interstitialState, networkState, userState, bannerState
 * and cpState). Most request methods wrap the caller's Kotlin callback in a listener and store it
 * in the matching state, often as a SoftReference under that state's lock. They then check through
 * PluginManager and ConfigHost whether the platform is enabled, and ask a platform adapter or
 * loader to load, show or refresh. Later SDK callbacks on those listeners report an analytics
 * event through AppUtils and pass the caller a boxed Result holding an event value or a
 * BusinessException. The two public flags on the provider are shared with its listeners and keep a
 * second native or cp request from starting while one is running.
 */
package app.braribex;

import app.coroutines.JavaBridges;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.applovin.mediation.ads.MaxAdView;
import com.albevo.music.guidelines.R$id;

import app.ads.adapter.FeedAdAdapter;
import app.ads.adapter.InterstitialAdAdapter;
import app.ads.adapter.VideoAdAdapter;

import app.ads9.AdRequester;
import app.ads9.AdViewEvent;
import app.ads9.FeedAdExtra;
import app.ads9.NavAction;
import app.ads9.SectionKind;

import calvivel.ResultCallback;

import adconfig.AdConfig;
import app.ads3.ConfigHost;
import app.plugin.PluginManager;
import app.ads3.InterstitialShower;
import app.ads3.InterstitialShower;
import app.ui.SdkHelper;

import app.ads10.AdClickListener;
import app.ads10.AdEventListener;
import app.ads10.AdLifecycleListener;
import app.ads10.AdRequestListener;

import app.ads.AdManager;

import ads.AdResponse;
import ads.AdSize2;

import adstate.AppState;
import adstate.BannerAdState;
import adstate.CpAdState;
import adstate.InterstitialAdState;
import adstate.NetworkState;



import banner.BannerLoader;

import app.crypto.AppUtils;

import app.model.Preferences2;

import cpload.CpAdLoader;

import cpstore.CpStrategyPersistent;

import cptrack.CpLoadTracker;

import app.persistent.datastore.AbsDataStorePersistent;

import com.albevo.music.foundation.http.BusinessException;

import app.profile.detail.AdStateHandler;

import app.log.AppLogger;


import app.ads4.AdapterRegistry3;
import app.ads4.BannerAdListener2;
import app.ads4.AdapterRegistry2;
import app.ads4.MaxBannerAdapter;
import app.ads4.BaseAdAdapter;

import nativeads.NativeAdContent;
import nativeads.AdSlot;

import app.persist.PersistentManager;

import support.ResultUtils;

import app.flow.DateFormats;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.SoftReference;
import java.text.Format;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Ad requester that drives interstitial, banner, native, rewarded and cp ads
 * through the MAX mediation state managers.
 */
public final class MaxAdProvider implements AdRequester {

    /** Set while a native ad request is in flight. */
    public boolean isRequestingNative;

    /** Set once a cp interstitial request has been started. */
    public boolean isCpRequesting;

    /**
     * Interstitial listener that requestFeedAd stores in interstitialState. onAdLoadedFull reports
     * "click" and sends Open, onAdOpened reports "show" and sends Retry, and onAdDismissed reports
     * "close" and sends Close. onAdExpired sends Refresh without reporting, and onAdPaid reports
     * "request" and sends a BusinessException failure. The caller's callback can therefore run
     * several times over one ad's life, once for each SDK event.
     */
    public static final class InterstitialAdListener2 extends InterstitialAdAdapter {

        /**
         * Invoked once for each event handled below, so callers must accept repeated calls with
         * different NavAction values for the same ad.
         */
        public final Function1<? super Result<? extends NavAction>, Unit> callback;

        public InterstitialAdListener2(String adUnitId, String appPosition, Function1<? super Result<? extends NavAction>, Unit> callback) {
            super(adUnitId, appPosition);
            this.callback = callback;
        }

        @Override
        public final void onAdLoadedFull(AdResponse response) {
            String adUnitId = this.adUnitId;
            String appPosition = this.appPosition;
            String requestId = this.requestId;
            Integer responseCode = response.responseCode;
            // Elapsed milliseconds since the inherited startTime; for example, a startTime of 1000
            // and a current time of 3500 report 2500.
            long elapsed = System.currentTimeMillis() - startTime;
            AppUtils.reportInterstitialEvent("click", adUnitId, appPosition, requestId, response.adType, responseCode, elapsed, false, 64);
            Function1<? super Result<? extends NavAction>, Unit> callback = this.callback;
            NavAction.Open event = NavAction.Open.INSTANCE;
            ((Function1) callback).invoke((Result) JavaBridges.boxResult(event));
        }

        @Override
        public final void onAdOpened(AdResponse response) {
            // Stops the inherited requestJob as soon as the ad opens, before the show is reported.
            requestJob.cancel(null);
            String adUnitId = this.adUnitId;
            String appPosition = this.appPosition;
            String requestId = this.requestId;
            Integer responseCode = response.responseCode;
            long elapsed = System.currentTimeMillis() - startTime;
            AppUtils.reportInterstitialEvent("show", adUnitId, appPosition, requestId, response.adType, responseCode, elapsed, false, 64);
            // Resets startTime after the show report, so the later "close" event measures time on
            // screen rather than time since the request. For example, a show at 5000 and a close
            // at 12000 report 7000.
            startTime = System.currentTimeMillis();
            Function1<? super Result<? extends NavAction>, Unit> callback = this.callback;
            NavAction.Retry event = NavAction.Retry.INSTANCE;
            ((Function1) callback).invoke((Result) JavaBridges.boxResult(event));
        }

        @Override
        public final void onAdDismissed(AdResponse response) {
            String adUnitId = this.adUnitId;
            String appPosition = this.appPosition;
            String requestId = this.requestId;
            Integer responseCode = response.responseCode;
            long elapsed = System.currentTimeMillis() - startTime;
            AppUtils.reportInterstitialEvent("close", adUnitId, appPosition, requestId, response.adType, responseCode, elapsed, false, 64);
            Function1<? super Result<? extends NavAction>, Unit> callback = this.callback;
            NavAction.Close event = NavAction.Close.INSTANCE;
            ((Function1) callback).invoke((Result) JavaBridges.boxResult(event));
        }

        /**
         * No AdResponse is delivered here, so nothing is reported and the caller only receives
         * Refresh.
         */
        @Override
        public final void onAdExpired() {
            Function1<? super Result<? extends NavAction>, Unit> callback = this.callback;
            NavAction.Refresh event = NavAction.Refresh.INSTANCE;
            ((Function1) callback).invoke((Result) JavaBridges.boxResult(event));
        }

        @Override
        public final void onAdPaid(AdResponse response) {
            requestJob.cancel(null);
            String adUnitId = this.adUnitId;
            String appPosition = this.appPosition;
            String requestId = this.requestId;
            Integer responseCode = response.responseCode;
            long elapsed = System.currentTimeMillis() - startTime;
            String errorMessage = response.adType;
            // The report falls back to "unknown error" when adType is null, while the exception
            // below uses String.valueOf and so carries the text "null" in that case.
            AppUtils.reportInterstitialEvent("request", adUnitId, appPosition, requestId, errorMessage == null ? "unknown error" : errorMessage, responseCode, elapsed, false, 64);
            Function1<? super Result<? extends NavAction>, Unit> callback = this.callback;
            // The failure is wrapped in a Result.Failure and boxed, so the caller sees a failed
            // Result rather than a NavAction; requestFeedAd also routes its not-ready case through
            // this method.
            Result.Failure failure = (Result.Failure) kotlin.ResultKt.createFailure(new BusinessException(-1, String.valueOf(response.adType)));
            ((Function1) callback).invoke((Result) JavaBridges.boxResult(failure));
        }
    }

    /**
     * Native ad listener that requestBannerAd stores in networkState. It builds an ad view from a
     * layout and the fixed max_feed_ad view IDs, then sends AdViewLoaded, a failure, or Idle on a
     * click. It clears the provider's isRequestingNative on load success or failure, so the next
     * native request is allowed.
     */
    public static final class NativeAdListener2 extends FeedAdAdapter {

        public final String placementId;

        public final String adStyle;

        /**
         * Back-reference used only to clear isRequestingNative on the provider that created this
         * listener.
         */
        public final MaxAdProvider provider;

        public final Function1<? super Result<? extends AdViewEvent>, Unit> callback;

        /**
         * A value of zero or below means no layout was given, and onAdRecorded picks a default
         * from adStyle.
         */
        public final int layoutId;

        public NativeAdListener2(String placementId, String appPosition, String adStyle, MaxAdProvider provider, Function1<? super Result<? extends AdViewEvent>, Unit> callback, int layoutId) {
            super(placementId, appPosition, adStyle);
            this.placementId = placementId;
            this.adStyle = adStyle;
            this.provider = provider;
            this.callback = callback;
            this.layoutId = layoutId;
        }

        @Override
        public final void onAdRequested(AdResponse response) {
            // A click is reported with the message "clicked" and turned into Idle for the caller.
            AppUtils.logAdEvent("click", adUnitId, appPosition, requestId, null, "clicked", System.currentTimeMillis() - startTime, false, statExtra, 72);
            Function1<? super Result<? extends AdViewEvent>, Unit> callback = this.callback;
            AdViewEvent.Idle event = AdViewEvent.Idle.INSTANCE;
            ((Function1) callback).invoke((Result) JavaBridges.boxResult(event));
            Objects.toString(response);
        }

        @Override
        public final void onAdLoadFailed(String message) {
            // Failure path: cancels the inherited requestJob, reports "request" with the failure
            // text, and clears the provider flag before the callback runs.
            requestJob.cancel(null);
            String adUnitId = this.adUnitId;
            String appPosition = this.appPosition;
            String requestId = this.requestId;
            long elapsed = System.currentTimeMillis() - startTime;
            String errorMessage = message == null ? "unknown error" : message;
            String statExtra = this.statExtra;
            AppUtils.logAdEvent("request", adUnitId, appPosition, requestId, errorMessage, "load failed", elapsed, false, statExtra, 64);
            // Cleared before the callback, so a caller that retries from inside the callback is
            // not refused by requestBannerAd.
            provider.isRequestingNative = false;
            Function1<? super Result<? extends AdViewEvent>, Unit> callback = this.callback;
            // A null message becomes an empty exception message, while the report above uses
            // "unknown error".
            Result.Failure failure = (Result.Failure) kotlin.ResultKt.createFailure(new BusinessException(-1, message == null ? "" : message));
            ((Function1) callback).invoke((Result) JavaBridges.boxResult(failure));
        }

        @Override
        public final void onAdRecorded(AdResponse response) {
            // Success is reported before the response is checked, so a null response is still
            // logged as "loaded success".
            AppUtils.logAdEvent("request", adUnitId, appPosition, requestId, null, "loaded success", System.currentTimeMillis() - this.startTime, false, this.statExtra, 72);
            this.requestJob.cancel(null);
            // The flag is cleared here even when no view can be built below, so later requests are
            // not blocked by a failed render.
            provider.isRequestingNative = false;
            Objects.toString(response);
            Objects.toString(response);
            // With a null response, the callback is never invoked for this load.
            if (response != null) {
                Function1<? super Result<? extends AdViewEvent>, Unit> callback = this.callback;
                String placementId = this.placementId;
                int layout = layoutId;
                String adStyle = this.adStyle;
                NativeAdContent nativeAd = response.tracker;
                // A null tracker yields a "nativeAd == null" failure. A view is built only when
                // tracker.adView is null; a tracker that already has an adView leads to no
                // callback at all.
                if (nativeAd == null) {
                    Result.Failure failure = (Result.Failure) kotlin.ResultKt.createFailure(new BusinessException(-1, "nativeAd == null"));
                    ((Function1) callback).invoke((Result) JavaBridges.boxResult(failure));
                } else if (nativeAd.adView == null) {
                    // Fall back to the default layout for the ad style when none was given.
                    if (layout <= 0) {
                        // Example: a layoutId of 0 with adStyle "feed_ad" selects
                        // native_custom_ad_view, and any other style, null included, selects
                        // music_feed_native_ad. Intrinsics.areEqual compares safely when adStyle
                        // is null.
                        if (Intrinsics.areEqual(adStyle, "feed_ad")) {
                            layout = com.albevo.music.modules.btyw.R$layout.native_custom_ad_view;
                        } else {
                            layout = com.albevo.music.modules.btyw.R$layout.music_feed_native_ad;
                        }
                    }
                    // The same view IDs are used whatever layout was chosen, so a caller-supplied
                    // layout is paired with these IDs.
                    int max_feed_ad_title = R$id.max_feed_ad_title;
                    int max_feed_ad_desc = R$id.max_feed_ad_desc;
                    int max_feed_ad_btn = R$id.max_feed_ad_btn;
                    int max_feed_ad_media = R$id.max_feed_ad_media;
                    int max_feed_ad_icon = R$id.max_feed_ad_icon;
                    int max_feed_ad_advertiser = R$id.max_feed_ad_advertiser;
                    int max_feed_ad_options = R$id.max_feed_ad_options;
                    // The platform comes from networkState.state, the same value requestBannerAd
                    // compares with 3.
                    int platform = AppState.getInstance().networkState.state;
                    AdSlot.Builder builder = new AdSlot.Builder(layout);
                    builder.titleViewId = max_feed_ad_title;
                    builder.bodyViewId = max_feed_ad_desc;
                    builder.callToActionViewId = max_feed_ad_btn;
                    // The icon ID goes into mainImageViewId and the media ID into mainMediaViewId.
                    builder.mainImageViewId = max_feed_ad_icon;
                    builder.mainMediaViewId = max_feed_ad_media;
                    builder.adOptionsViewId = max_feed_ad_options;
                    builder.advertiserViewId = max_feed_ad_advertiser;
                    // Builds the view for the platform and placement from the AdSlot built above
                    // and the response.
                    View view = AppUtils.createView(platform, placementId, new AdSlot(builder), response);
                    // With no view, the response is passed to AppUtils.dispatchEvent under its
                    // requestId, and the caller's callback is not invoked.
                    if (view == null) {
                        String responseId = response.requestId;
                        AppUtils.dispatchEvent(AppState.getInstance().networkState.state, responseId, response);
                    } else {
                        // The icon URL, title and body are copied from the tracker into a
                        // FeedAdExtra that travels with the view and response in AdViewLoaded.
                        String iconUrl = ((Uri) response.tracker.icon.uri).toString();
                        String title = response.tracker.title;
                        String body = response.tracker.body;
                        FeedAdExtra extra = new FeedAdExtra(iconUrl, title, body);
                        AdViewEvent.AdViewLoaded event = new AdViewEvent.AdViewLoaded(view, response, extra);
                        ((Function1) callback).invoke((Result) JavaBridges.boxResult(event));
                        // The "show" event is reported after the callback returns, with a null
                        // elapsed time.
                        AppUtils.logAdEvent("show", adUnitId, appPosition, requestId, null, "showed success", null, false, this.statExtra, 104);
                    }
                }
            }
        }
    }

    /**
     * Rewarded video listener that requestSplashAd stores in userState. onAdStarted reports
     * "click" and sends Spacer, onAdRefreshed reports "videoStart" and sends Divider, and
     * onAdPending reports "videoComplete" once and sends Header. onAdDismissedFull reports "close"
     * and sends Footer, and onAdDisplayed reports "request" and sends a failure.
     */
    public static final class RewardedAdListener extends VideoAdAdapter {

        public final Function1<? super Result<? extends SectionKind>, Unit> callback;

        public RewardedAdListener(String adUnitId, String scene, String extra, Function1<? super Result<? extends SectionKind>, Unit> callback) {
            super(adUnitId, scene, extra);
            this.callback = callback;
        }

        @Override
        public final void onAdStarted(AdResponse response) {
            String appPosition = this.appPosition;
            String adUnitId = this.adUnitId;
            String requestId = this.requestId;
            Integer responseCode = response.responseCode;
            long elapsed = System.currentTimeMillis() - startTime;
            String errorMessage = response.adType;
            String statExtra = this.statExtra;
            // logRewardedVideoEvent takes appPosition before adUnitId, the reverse of the
            // interstitial report order.
            AppUtils.logRewardedVideoEvent("click", appPosition, adUnitId, requestId, errorMessage, responseCode, elapsed, false, statExtra, 64);
            Function1<? super Result<? extends SectionKind>, Unit> callback = this.callback;
            SectionKind.Spacer event = SectionKind.Spacer.INSTANCE;
            ((Function1) callback).invoke((Result) JavaBridges.boxResult(event));
        }

        @Override
        public final void onAdDismissedFull(AdResponse response) {
            String appPosition = this.appPosition;
            String adUnitId = this.adUnitId;
            String requestId = this.requestId;
            Integer responseCode = response.responseCode;
            long elapsed = System.currentTimeMillis() - startTime;
            String errorMessage = response.adType;
            String statExtra = this.statExtra;
            AppUtils.logRewardedVideoEvent("close", appPosition, adUnitId, requestId, errorMessage, responseCode, elapsed, false, statExtra, 64);
            Function1<? super Result<? extends SectionKind>, Unit> callback = this.callback;
            SectionKind.Footer event = SectionKind.Footer.INSTANCE;
            ((Function1) callback).invoke((Result) JavaBridges.boxResult(event));
        }

        @Override
        public final void onAdDisplayed(AdResponse response) {
            // Cancels the inherited requestJob before reporting, as the other failure paths do.
            this.requestJob.cancel(null);
            String appPosition = this.appPosition;
            String adUnitId = this.adUnitId;
            String requestId = this.requestId;
            Integer responseCode = response.responseCode;
            long elapsed = System.currentTimeMillis() - startTime;
            String errorMessage = response.adType;
            // Only the report gets the "unknown error" fallback; the BusinessException below
            // receives adType as it is, even when it is null.
            String reportedMessage = errorMessage == null ? "unknown error" : errorMessage;
            String statExtra = this.statExtra;
            AppUtils.logRewardedVideoEvent("request", appPosition, adUnitId, requestId, reportedMessage, responseCode, elapsed, false, statExtra, 64);
            Function1<? super Result<? extends SectionKind>, Unit> callback = this.callback;
            Integer amount = response.responseCode;
            String failureMessage = response.adType;
            // The log line includes the whole response, the response code as "amount", and adType
            // as the error message.
            String logMessage = "onAdLoadFailed: name: " + response + ", amount: " + amount + ", errorMessage: " + failureMessage;
            Log.e("", logMessage);
            String message = response.adType;
            Result.Failure failure = (Result.Failure) kotlin.ResultKt.createFailure(new BusinessException(-1, message));
            ((Function1) callback).invoke((Result) JavaBridges.boxResult(failure));
        }

        @Override
        public final void onAdRefreshed(AdResponse response) {
            String appPosition = this.appPosition;
            String adUnitId = this.adUnitId;
            String requestId = this.requestId;
            Integer responseCode = response.responseCode;
            long elapsed = System.currentTimeMillis() - startTime;
            String errorMessage = response.adType;
            String statExtra = this.statExtra;
            AppUtils.logRewardedVideoEvent("videoStart", appPosition, adUnitId, requestId, errorMessage, responseCode, elapsed, false, statExtra, 64);
            // Restarting startTime at video start makes the later "videoComplete" and "close"
            // reports measure playback time. For example, a start at 2000 and a completion at
            // 32000 report 30000.
            startTime = System.currentTimeMillis();
            Function1<? super Result<? extends SectionKind>, Unit> callback = this.callback;
            SectionKind.Divider event = SectionKind.Divider.INSTANCE;
            ((Function1) callback).invoke((Result) JavaBridges.boxResult(event));
        }

        @Override
        public final void onAdPending(AdResponse response) {
            // The completion event is reported only once per ad.
            if (!hasShown) {
                String appPosition = this.appPosition;
                String adUnitId = this.adUnitId;
                String requestId = this.requestId;
                Integer responseCode = response.responseCode;
                long elapsed = System.currentTimeMillis() - startTime;
                String errorMessage = response.adType;
                String statExtra = this.statExtra;
                AppUtils.logRewardedVideoEvent("videoComplete", appPosition, adUnitId, requestId, errorMessage, responseCode, elapsed, false, statExtra, 64);
                // Setting the inherited hasShown flag after the first report stops repeated calls
                // from reporting again, while Header below is still sent on every call.
                hasShown = true;
            }
            Function1<? super Result<? extends SectionKind>, Unit> callback = this.callback;
            SectionKind.Header event = SectionKind.Header.INSTANCE;
            ((Function1) callback).invoke((Result) JavaBridges.boxResult(event));
        }
    }

    /**
     * Interstitial flow. It stores the listener, checks that the config plugin and platform are
     * enabled, and binds the ad unit to an adapter for the current platform. It then either shows
     * the ad or, when it is not ready, sends a synthetic failure through the stored listener.
     */
    @Override
    public final void requestFeedAd(String adUnitId, String scene, String appPosition, Function1<? super Result<? extends NavAction>, Unit> callback) {
        InterstitialAdListener2 listener = new InterstitialAdListener2(adUnitId, appPosition, callback);
        InterstitialAdState listenerState = AppState.getInstance().interstitialState;
        // The state's lock guards listenerRef. Only a SoftReference is kept, so the garbage
        // collector may clear it under memory pressure if nothing else holds the listener.
        synchronized (listenerState.lock) {
            listenerState.listenerRef = new SoftReference<>(listener);
        }
        InterstitialAdState state = AppState.getInstance().interstitialState;
        int platform = state.platform;
        // The platform counts as enabled only when the config plugin is present and
        // ConfigHost.isPlatformEnabled accepts state.platform; otherwise ready stays false.
        boolean hasConfigPlugin = PluginManager.getInstance()
                .hasPlugin(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        boolean ready = false;
        boolean enabled;
        if (!hasConfigPlugin) {
            enabled = false;
        } else {
            PluginManager.getInstance().getPlugin(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            enabled = ConfigHost.isPlatformEnabled(platform);
        }
        if (enabled) {
            int currentPlatform = state.platform;
            if (PluginManager.getInstance().hasPlugin(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                ((ConfigHost) PluginManager.getInstance()
                        .getPlugin(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))).getInterstitialShower();
                int defaultPlatform = AdapterRegistry2.DEFAULT_TYPE;
                AdapterRegistry2 registry = AdapterRegistry2.InstanceHolder.INSTANCE;
                // The adapter for the current platform comes from AdapterRegistry2 with a null
                // second argument; when none is returned, binding is skipped, but readiness is
                // still checked.
                BaseAdAdapter adapter = registry.getOrCreateAdapter(currentPlatform, null);
                if (adapter != null) {
                    // Ties this ad unit to interstitialState on the adapter before readiness is
                    // checked.
                    adapter.bindInterstitial(adUnitId, state);
                }
            }
            // Asks ResultUtils whether an interstitial for this platform and ad unit can be shown
            // now.
            ready = ResultUtils.isInterstitialReady(state.platform, adUnitId);
        }
        // When not ready, a synthetic AdResponse with requestId set to adUnitId and adUnit set to
        // scene goes to the stored listener's onAdPaid, which for InterstitialAdListener2 reports
        // "request" and delivers a failure. With no stored listener, the caller is never answered.
        if (!ready) {
            if (state.getListener() != null) {
                AdResponse response = new AdResponse();
                response.requestId = adUnitId;
                response.adUnit = scene;
                response.adType = app.crypto.AppUtils.xorDecrypt(new byte[]{},
                        new byte[]{});
                AdLifecycleListener eventListener = state.getListener();
                app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                eventListener.onAdPaid(response);
            }
        } else {
            String tag = InterstitialShower.class.getSimpleName();
            int configPlatform = state.platform;
            // A ready ad is shown only when the platform is non-zero and the plugin is present;
            // otherwise nothing is shown and no callback runs.
            if (configPlatform != 0 && PluginManager.getInstance()
                    .hasPlugin(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                ((ConfigHost) PluginManager.getInstance()
                        .getPlugin(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))).getInterstitialShower();
                InterstitialShower.showInterstitial(configPlatform, adUnitId, scene);
            }
        }
    }

    /**
     * Turns banner auto-refresh on for an ad unit, but only for platform 10, whose adapter is a
     * MaxBannerAdapter.
     */
    @Override
    public final void reportClick(String adUnitId) {
        BannerAdState state = AppState.getInstance().bannerState;
        String tag = BannerAdState.TAG;
        StringBuilder builder = new StringBuilder();
        builder.append(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        android.support.v4.media.d_2.t(builder, adUnitId, tag, false);
        int platform = state.platform;
        if (PluginManager.getInstance().hasPlugin(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            ((ConfigHost) PluginManager.getInstance()
                    .getPlugin(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))).getBannerShower();
            int defaultPlatform = AdapterRegistry3.TYPE_NONE;
            BaseAdAdapter adapter = AdapterRegistry3.InstanceHolder.INSTANCE.getAdapter(platform);
            // The cast below depends on platform 10 meaning a MaxBannerAdapter; other platforms
            // are skipped without effect.
            if (adapter != null && platform == 10) {
                MaxBannerAdapter bannerAdapter = (MaxBannerAdapter) adapter;
                // The interval is fixed at 30 seconds, which lies inside the 10 to 120 range
                // checked below, so the extra parameter is always set on this path.
                Integer refreshSeconds = 30;
                String bannerTag = MaxBannerAdapter.TAG;
                StringBuilder message = new StringBuilder();
                android.support.v4.media.session.h_2.o(new byte[]{},
                        new byte[]{}, message, adUnitId);
                AppLogger.logDebug(bannerTag,
                        message.append(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).toString(), false);
                // The holder for the ad unit comes from the banner adapter; with no holder or no
                // MaxAdView, nothing changes.
                BannerAdListener2 holder = bannerAdapter.getAdView(adUnitId);
                if (holder != null) {
                    int interval = refreshSeconds;
                    MaxAdView adView = holder.bannerView;
                    if (adView != null) {
                        // Only intervals between 10 and 120 seconds are applied.
                        if (interval >= 10 && interval <= 120) {
                            adView.setExtraParameter(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), "" + interval);
                        }
                        // Auto-refresh starts even when the interval is out of range; the range
                        // test only decides whether the extra parameter is set.
                        holder.bannerView.startAutoRefresh();
                    }
                }
            }
        }
    }

    /**
     * Native ad request. Only one can be in flight at a time, and isRequestingNative stays set
     * until a NativeAdListener2 callback clears it.
     */
    @Override
    public final void requestBannerAd(String adStyle, String appPosition, String placementId, int layoutId,
            Function1<? super Result<? extends AdViewEvent>, Unit> callback) {
        // A second request while one is running fails at once with "current had requesting native
        // ad" and leaves the stored listener untouched.
        if (isRequestingNative) {
            Result.Failure failure = (Result.Failure) kotlin.ResultKt.createFailure(new BusinessException(-1, "current had requesting native ad"));
            ((Function1) callback).invoke((Result) JavaBridges.boxResult(failure));
            return;
        }
        NativeAdListener2 listener = new NativeAdListener2(placementId, appPosition, adStyle, this, callback, layoutId);
        NetworkState listenerState = AppState.getInstance().networkState;
        synchronized (listenerState.lock) {
            // Stored as a SoftReference under networkState.lock, the same way the interstitial
            // listener is stored.
            listenerState.listenerRef = new SoftReference<>(listener);
        }
        NetworkState state = AppState.getInstance().networkState;
        // Cases traced: with state 3 and the placement loaded, the cached load listener gets
        // onAdLoadFailed. With any other state and the placement loaded, AppUtils.recordEvent is
        // called. When the placement is not loaded in either case, the fallback below runs. Every
        // path past the first check sets isRequestingNative.
        if (state.state == 3) {
            if (state.isLoaded(placementId)) {
                isRequestingNative = true;
                AdRequestListener requestListener = state.getAdLoadListenerFromCache();
                // If the cached listener is the NativeAdListener2 stored above, its onAdLoadFailed
                // clears the flag and delivers a failure to the caller.
                if (requestListener != null) {
                    AdResponse response = new AdResponse();
                    response.requestId = placementId;
                    response.adType = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                    requestListener.onAdLoadFailed(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else if (state.isLoaded(placementId)) {
            // The event is recorded with networkState.state as the platform and a null extra
            // argument.
            AppUtils.recordEvent(state.state, placementId, appPosition, null);
            isRequestingNative = true;
            return;
        }
        isRequestingNative = true;
        AdRequestListener fallbackListener = state.getAdLoadListenerFromCache();
        // The fallback sends the same kind of failure as the state 3 branch, but its response also
        // carries appPosition as adUnit.
        if (fallbackListener != null) {
            AdResponse response = new AdResponse();
            response.requestId = placementId;
            response.adUnit = appPosition;
            response.adType = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            fallbackListener.onAdLoadFailed(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final void reportShow(Object adInfo, String adUnitId) {
        // adInfo must be an AdResponse; any other type throws ClassCastException here.
        AdResponse response = (AdResponse) adInfo;
        // Dispatches with networkState.state as the platform, the same call NativeAdListener2
        // makes when no view can be built.
        AppUtils.dispatchEvent(AppState.getInstance().networkState.state, adUnitId, response);
    }

    /**
     * Counterpart of reportClick: for platform 10 it stops auto-refresh on the MaxAdView held for
     * the ad unit, and does nothing for other platforms or missing views.
     */
    @Override
    public final void reportClose(String adUnitId) {
        BannerAdState state = AppState.getInstance().bannerState;
        String tag = BannerAdState.TAG;
        StringBuilder builder = new StringBuilder();
        builder.append(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        android.support.v4.media.d_2.t(builder, adUnitId, tag, false);
        int platform = state.platform;
        if (PluginManager.getInstance().hasPlugin(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            ((ConfigHost) PluginManager.getInstance()
                    .getPlugin(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))).getBannerShower();
            int defaultPlatform = AdapterRegistry3.TYPE_NONE;
            BaseAdAdapter adapter = AdapterRegistry3.InstanceHolder.INSTANCE.getAdapter(platform);
            if (adapter != null && platform == 10) {
                MaxBannerAdapter bannerAdapter = (MaxBannerAdapter) adapter;
                String bannerTag = MaxBannerAdapter.TAG;
                StringBuilder message = new StringBuilder();
                android.support.v4.media.session.h_2.o(new byte[]{},
                        new byte[]{}, message, adUnitId);
                AppLogger.logDebug(bannerTag,
                        message.append(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).toString(), false);
                BannerAdListener2 holder = bannerAdapter.getAdView(adUnitId);
                if (holder != null) {
                    MaxAdView adView = holder.bannerView;
                    if (adView != null) {
                        adView.stopAutoRefresh();
                    }
                }
            }
        }
    }

    /**
     * Rewarded video flow: the listener is set on userState while holding the AppState instance's
     * monitor rather than a state lock, and refresh then works with the ad unit and scene.
     */
    @Override
    public final void requestSplashAd(String adUnitId, String scene, String extra, Function1<? super Result<? extends SectionKind>, Unit> callback) {
        RewardedAdListener listener = new RewardedAdListener(adUnitId, scene, extra, callback);
        AppState appState = AppState.getInstance();
        synchronized (appState) {
            appState.userState.setListener(listener);
        }
        AppState.getInstance().userState.refresh(adUnitId, scene);
    }

    /**
     * Requests a cp interstitial from config 5. Configs that are missing, over the daily limit,
     * not visible or still in cooldown are turned away with a failure on onResult. A config that
     * passes registers a listener on cpState, then loads the ad, sends a synthetic failure or
     * shows it.
     */
    @Override
    public final void updateNightMode(Boolean forceLoad, ResultCallback onResult) {
        // Returns without calling onResult while a cp request is running.
        if (isCpRequesting) {
            return;
        }
        Preferences2 config = AdManager.getConfigById(5);
        Unit handled = null;
        if (config != null) {
            Number showLimit = config.dailyShowNumb;
            int limit = showLimit.intValue();
            int cooldownPassed = 0;
            int underLimit;
            // A negative daily limit means the count is not limited.
            if (limit >= 0) {
                Number positiveLimit = config.dailyShowNumb;
                // Example: with dailyShowNumb 3 and a stored cpDailyShowNumb of 2 the show is
                // allowed, while a stored count of 3, or a limit of 0, drops the config.
                if (positiveLimit.intValue() > 0) {
                    Number dailyLimit = config.dailyShowNumb;
                    if (dailyLimit.intValue() > PersistentManager.InstanceHolder.instance.getPersistent(CpStrategyPersistent.class).getInt("cpDailyShowNumb", 0)) {
                        underLimit = 1;
                    } else {
                        underLimit = 0;
                    }
                } else {
                    underLimit = 0;
                }
            } else {
                underLimit = 1;
            }
            if (underLimit == 0) {
                config = null;
            }
            if (config != null) {
                Boolean enabled = config.visible;
                // A config whose visible flag is false leaves cooldownPassed at 0, so it ends in
                // the "not found or count out" failure.
                if (enabled) {
                    long now = System.currentTimeMillis();
                    AbsDataStorePersistent persistent = PersistentManager.InstanceHolder.instance.getPersistent(CpStrategyPersistent.class);
                    // cpDailyShowIntervalTime is read as epoch milliseconds and formatted with
                    // DateFormats.dateFormat to compare calendar days.
                    long lastShowTime = persistent.getLong("cpDailyShowIntervalTime", 0L);
                    Format dateFormat = DateFormats.dateFormat;
                    String lastShowDay = dateFormat.format(Long.valueOf(lastShowTime));
                    String today = dateFormat.format(Long.valueOf(System.currentTimeMillis()));
                    // Only a show from today counts towards the cooldown.
                    long elapsedSeconds = (now - (Intrinsics.areEqual(lastShowDay, today) ? persistent.getLong("cpDailyShowIntervalTime", 0L) : 0L)) / 1000;
                    Integer cooldown = config.cooldownSeconds;
                    // Example: 300 elapsed seconds against a cooldownSeconds of 600 fails the
                    // check, and against 120 passes it.
                    if (elapsedSeconds >= (cooldown != null ? (long) cooldown.intValue() : null)) {
                        cooldownPassed = 1;
                    }
                }
                if (cooldownPassed == 0) {
                    config = null;
                }
                if (config != null) {
                    // Set before any load starts, so calls that arrive while this request runs
                    // return early at the top.
                    isCpRequesting = true;
                    app.context.AppState.getApplication();
                    String adScene = config.title;
                    String adId = config.key;
                    // DailyShowResultHandler receives this provider, the config and onResult, and
                    // AdStateListener wraps it to be registered on cpState for the ad ID.
                    DailyShowResultHandler resultCallback = new DailyShowResultHandler(this, config, onResult);
                    AdStateListener adListener = new AdStateListener(resultCallback);
                    CpAdState cpState = AppState.getInstance().cpState;
                    if (!TextUtils.isEmpty(adId)) {
                        synchronized (cpState.lock) {
                            // A load starts only when no listener list exists yet for the ad ID
                            // and the platform is non-zero; put then replaces any list with a new
                            // one holding only this listener.
                            if (!cpState.listeners.containsKey(adId)) {
                                int platform = cpState.platform;
                                if (platform != 0) {
                                    CpAdLoader.load(platform, adId, cpState);
                                }
                            }
                            cpState.listeners.put(adId, new ArrayList<>());
                            cpState.listeners.get(adId).add(adListener);
                        }
                    }
                    // Whenever CpLoadTracker reports the ad ID as not loaded, it is loaded,
                    // whatever forceLoad holds; only a loaded ID goes on to the readiness check.
                    if (Intrinsics.areEqual(forceLoad, Boolean.TRUE) && !CpLoadTracker.isLoaded(adId)) {
                        CpLoadTracker.load(adId);
                    } else if (!CpLoadTracker.isLoaded(adId)) {
                        CpLoadTracker.load(adId);
                    } else {
                        CpAdState readyState = AppState.getInstance().cpState;
                        // A loaded but not ready ad gets a synthetic AdResponse, with adId as
                        // requestId and the config title as adUnit, passed to onAdFailedToLoad on
                        // each registered listener.
                        if (!CpAdLoader.isReady(readyState.platform, adId)) {
                            ArrayList list = readyState.getListeners(adId);
                            if (list != null) {
                                AdResponse response = new AdResponse();
                                response.requestId = adId;
                                response.adUnit = adScene;
                                response.adType = app.crypto.AppUtils.xorDecrypt(new byte[]{},
                                        new byte[]{});
                                for (AdEventListener lifecycleListener : (ArrayList<AdEventListener>) list) {
                                    lifecycleListener.onAdFailedToLoad(app.crypto.AppUtils.xorDecrypt(new byte[]{},
                                            new byte[]{}), response);
                                }
                            }
                        } else {
                            int platform = readyState.platform;
                            if (PluginManager.getInstance()
                                    .hasPlugin(app.crypto.AppUtils.xorDecrypt(new byte[]{},
                                    new byte[]{}))) {
                                ((ConfigHost) PluginManager.getInstance()
                                        .getPlugin(app.crypto.AppUtils.xorDecrypt(new byte[]{},
                                        new byte[]{}))).getCpShower();
                                // A ready ad is shown on the cp platform with the config title as
                                // the scene, and only when the config plugin is present.
                                InterstitialShower.showInterstitial(platform, adId, adScene);
                            }
                        }
                    }
                    // Marked handled once the config passes every check, even if nothing is shown,
                    // so onResult then gets no failure from this method.
                    handled = Unit.INSTANCE;
                }
            }
        }
        // Reached when config 5 is missing, the daily limit is used up, the config is not visible
        // or the cooldown has not passed.
        if (handled == null) {
            Result.Failure failure = (Result.Failure) kotlin.ResultKt.createFailure(new BusinessException(-1, "not found or count out"));
            onResult.invoke(failure); // ResultCallback.invoke takes the unboxed result
        }
    }

    /**
     * Banner load. It stores a listener that wraps the handler, checks the platform through the
     * config plugin, and loads the banner through BannerLoader. Based on SdkHelper's readiness
     * check, it then logs the entry or sends a failure to the stored listener.
     */
    @Override
    public final void reportEvent(String adUnitId, String adScene, AdStateHandler handler) {
        // This is the NativeAdListener2 declared in the app.braribex package, not the nested class
        // of the same name, and it wraps the given AdStateHandler.
        app.braribex.NativeAdListener2 listener = new app.braribex.NativeAdListener2(handler);
        AppState appState = AppState.getInstance();
        // Takes the AppState monitor and then the banner state's lock; code elsewhere that takes
        // both must keep this order to avoid deadlock.
        synchronized (appState) {
            BannerAdState listenerState = appState.bannerState;
            synchronized (listenerState.lock) {
                listenerState.listenerRef = new SoftReference<>(listener);
            }
        }
        // The fixed 320x50 banner size is only passed to SdkHelper.logEntry when the banner is
        // ready.
        AdSize2 size = AdSize2.BANNER_320X50;
        BannerAdState state = AppState.getInstance().bannerState;
        String tag = BannerAdState.TAG;
        StringBuilder builder = new StringBuilder();
        android.support.v4.media.session.h_2.o(new byte[]{}, new byte[]{}, builder, adUnitId);
        byte[] prefix = new byte[1];
        boolean ready = false;
        prefix[0] = 1;
        builder.append(app.crypto.AppUtils.xorDecrypt(prefix, new byte[]{}));
        android.support.v4.media.d_2.t(builder, adScene, tag, false);
        int platform = state.platform;
        boolean enabled;
        if (!PluginManager.getInstance().hasPlugin(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            enabled = false;
        } else {
            PluginManager.getInstance().getPlugin(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            enabled = ConfigHost.isPlatformEnabled(platform);
        }
        if (enabled) {
            // The load starts before readiness is checked, and only for an enabled platform; a
            // disabled platform leaves ready false.
            BannerLoader.load(state.platform, adUnitId, state);
            ready = SdkHelper.checkStringFlag(state.platform, "");
        }
        // When not ready, the stored click listener receives onAdFailed, with a synthetic response
        // holding adUnitId and adScene built first; without a stored listener, nothing is
        // reported.
        if (!ready) {
            AdClickListener clickListener = state.getListener();
            if (clickListener != null) {
                AdResponse response = new AdResponse();
                response.requestId = adUnitId;
                response.adUnit = adScene;
                response.adType = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                clickListener.onAdFailed(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            }
        } else {
            // When ready, the entry is logged for the platform, ad unit and scene with the fixed
            // banner size.
            SdkHelper.logEntry(state.platform, adUnitId, adScene, size);
        }
    }
}
