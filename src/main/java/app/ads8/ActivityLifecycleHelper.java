/*
 * Relays pause and resume events to the ad web views held by WebViewManager and to plugin bridge
 * modules. onActivityPaused and onActivityResumed record the activity's focus in activityFocus.
 * For each controller whose view belongs to that exact activity, they then set the view's attached
 * flag, report visibility only while its destroyed flag is true, and record a Links entry. Last,
 * they call onPause or onResume on each plugin module found by name. pauseView and resumeView act
 * on one BannerView2 and flip its destroyed flag, which the activity handlers and
 * WebViewManager.onClosed read.
 */
package app.ads8;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import app.crypto.AppUtils;
import app.integrity.AdTracker;
import app.log.AppLogger;
import app.model.Links;
import app.plugin.PluginManager;
import app.bridge.BaseBridgeModule;
import cache.LogHelper;
import app.analytics.Analytics;
import app.analytics.DataSink;
import app.config.ConfigStore;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public final class ActivityLifecycleHelper {
    /**
     * Lazily created by getInstance; it is public, so callers may also read or replace it
     * directly.
     */
    public static ActivityLifecycleHelper instance;
    /**
     * Maps each Activity passed to the handlers to Boolean.TRUE after a resume and Boolean.FALSE
     * after a pause; this class only adds or overwrites entries.
     */
    public ConcurrentHashMap activityFocus = new ConcurrentHashMap();

    /**
     * Ignores any view that is not a BannerView2. The WebViewManager.getInstance() call only makes
     * sure the manager singleton exists; its return value is discarded.
     */
    public static void pauseView(View view) {
        WebViewManager.getInstance();
        if (view instanceof BannerView2) {
            AppLogger.debugWithPrefix(
                    WebViewManager.logTag,
                    AppUtils.xorDecrypt(new byte[] {}, new byte[] {}),
                    false
            );
            BannerView2 bannerView = (BannerView2) view;
            String adId = bannerView.adId;
            // The tracker is switched off only for ad ids that do not contain a marker substring;
            // ids that contain it leave the tracker state as it was.
            if (!adId.contains(AppUtils.xorDecrypt(new byte[] {}, new byte[] {}))) {
                AdTracker.setActive(false);
            }

            String tag = BannerView2.TAG;
            LogHelper.logPair(
                    new StringBuilder()
                            .append(AppUtils.xorDecrypt(new byte[] {}, new byte[] {})),
                    bannerView.adId,
                    tag
            );
            // Setting destroyed to false makes the activity handlers skip visibility reports for
            // this view, so a later activity resume does not show it again until resumeView sets
            // the flag back to true.
            bannerView.destroyed.set(false);
            bannerView.reportVisibility(bannerView, false);
            // Records an entry in DataSink whose path is the ad id, with fixed host and query
            // strings.
            Links links = new Links();
            links.host = AppUtils.xorDecrypt(new byte[] {}, new byte[] {});
            links.path = bannerView.adId;
            links.query = AppUtils.xorDecrypt(new byte[] {}, new byte[] {});
            DataSink.record(links);
            Analytics.track(
                    AppUtils.xorDecrypt(new byte[] {}, new byte[] {}),
                    adId
            );
        }
    }

    /**
     * Mirror of pauseView: it switches the tracker on, sets destroyed to true and reports the view
     * as visible, then adds the date bookkeeping and the event dispatch below.
     */
    public static void resumeView(View view) {
        WebViewManager.getInstance();
        if (view instanceof BannerView2) {
            AppLogger.debugWithPrefix(
                    WebViewManager.logTag,
                    AppUtils.xorDecrypt(new byte[] {}, new byte[] {}),
                    false
            );
            BannerView2 bannerView = (BannerView2) view;
            String adId = bannerView.adId;
            if (!adId.contains(AppUtils.xorDecrypt(new byte[] {}, new byte[] {}))) {
                AdTracker.setActive(true);
            }

            String tag = BannerView2.TAG;
            LogHelper.logPair(
                    new StringBuilder()
                            .append(AppUtils.xorDecrypt(new byte[] {}, new byte[] {})),
                    bannerView.adId,
                    tag
            );
            bannerView.destroyed.set(true);
            bannerView.reportVisibility(bannerView, true);
            Links links = new Links();
            links.host = AppUtils.xorDecrypt(new byte[] {}, new byte[] {});
            links.path = bannerView.adId;
            links.query = AppUtils.xorDecrypt(new byte[] {}, new byte[] {});
            DataSink.record(links);
            // Creates the DateKeyStore singleton under its class lock on first use; the lock is
            // taken on every call, not only while the instance is missing.
            DateKeyStore store;
            synchronized (DateKeyStore.class) {
                if (DateKeyStore.instance == null) {
                    DateKeyStore.instance = new DateKeyStore();
                }
                store = DateKeyStore.instance;
            }
            String loadedId = bannerView.adId;
            store.getClass();
            // Remember the date of the first load for ids the store tracks
            if (!TextUtils.isEmpty(loadedId) && store.entries.contains(loadedId)) {
                String storeTag = DateKeyStore.tag;
                StringBuilder builder = new StringBuilder();
                android.support.v4.media.session.h_2.o(new byte[] {}, new byte[] {}, builder, loadedId);
                AppLogger.debugWithPrefix(
                        storeTag,
                        builder.append(AppUtils.xorDecrypt(new byte[] {}, new byte[] {}))
                                .append(true).toString(),
                        false
                );
                String storeName = ConfigStore.tableName;
                // The stored value comes from DateKeyStore.getDateString() and is written on every
                // resume of a tracked id, not only the first; empty ids and ids absent from
                // entries are skipped.
                ConfigStore.Holder.instance.putValue(
                        android.support.v4.media.a_2.g(new StringBuilder(), DateKeyStore.DATE_TAG, loadedId),
                        DateKeyStore.getDateString()
                );
            }
            Analytics.track(
                    AppUtils.xorDecrypt(new byte[] {}, new byte[] {}),
                    adId
            );
            // Event code 22 is dispatched with no payload after every resumeView of a banner;
            // pauseView dispatches nothing.
            EventDispatcher.Holder.instance.dispatch(22, null);
        }
    }

    /**
     * Double-checked creation: the class lock is taken only while instance is still null, and the
     * second check stops two racing threads from both constructing one.
     */
    public static ActivityLifecycleHelper getInstance() {
        if (instance == null) {
            synchronized (ActivityLifecycleHelper.class) {
                if (instance == null) {
                    instance = new ActivityLifecycleHelper();
                }
            }
        }

        return instance;
    }

    /**
     * Focus is recorded before anything else, so it is stored even when no web views exist; plugin
     * modules are notified in either case.
     */
    public final void onActivityPaused(Activity activity) {
        this.activityFocus.put(activity, Boolean.FALSE);
        WebViewManager manager = WebViewManager.getInstance();
        if (!manager.webViews.isEmpty()) {
            AppLogger.debugWithPrefix(
                    WebViewManager.logTag,
                    AppUtils.xorDecrypt(new byte[] {}, new byte[] {}),
                    false
            );
            for (WebViewController controller : (Collection<WebViewController>) manager.webViews.values()) {
                // Entries with a null controller or without a view are skipped.
                if (controller == null || controller.webView == null) {
                    continue;
                }

                Activity owner = controller.findActivity();
                // Identity comparison: only views hosted by this exact Activity instance are
                // affected, and a view whose owner cannot be found is left alone.
                if (owner != null && owner == activity) {
                    int state = WebViewController.STATE_IDLE;
                    LogHelper.logPair(
                            new StringBuilder()
                                    .append(AppUtils.xorDecrypt(new byte[] {}, new byte[] {})),
                            controller.pageId,
                            ""
                    );
                    BannerView2 bannerView = controller.webView;
                    bannerView.getClass();
                    String tag = BannerView2.TAG;
                    LogHelper.logPair(
                            new StringBuilder()
                                    .append(AppUtils.xorDecrypt(new byte[] {}, new byte[] {})),
                            bannerView.adId,
                            tag
                    );
                    // With attached false, WebViewManager.onClosed tags this view as not visible.
                    bannerView.attached.set(false);
                    // Example: a view already paused by pauseView has destroyed false, so the
                    // activity pause clears attached but sends no second hidden report.
                    if (bannerView.destroyed.get()) {
                        bannerView.reportVisibility(bannerView, false);
                    }

                    Links links = new Links();
                    links.host = AppUtils.xorDecrypt(new byte[] {}, new byte[] {});
                    links.path = bannerView.adId;
                    links.query = AppUtils.xorDecrypt(new byte[] {}, new byte[] {});
                    DataSink.record(links);
                }
            }
        }

        // Each name in pluginClasses is looked up as a service on the host. Names without a
        // service are skipped, and a service that is not a BaseBridgeModule makes the cast throw
        // ClassCastException.
        PluginManager pluginManager = PluginManager.getInstance();
        Iterator names = pluginManager.pluginClasses.keySet().iterator();

        while (names.hasNext()) {
            String name = (String) names.next();
            BaseBridgeModule module = (BaseBridgeModule) pluginManager.host.getService(name);
            if (module != null) {
                module.onPause(activity);
            }
        }
    }

    /**
     * Same walk as onActivityPaused, with the flags set to true and onResume called on the plugin
     * modules.
     */
    public final void onActivityResumed(Activity activity) {
        this.activityFocus.put(activity, Boolean.TRUE);
        WebViewManager manager = WebViewManager.getInstance();
        if (!manager.webViews.isEmpty()) {
            AppLogger.debugWithPrefix(
                    WebViewManager.logTag,
                    AppUtils.xorDecrypt(new byte[] {}, new byte[] {}),
                    false
            );
            for (WebViewController controller : (Collection<WebViewController>) manager.webViews.values()) {
                if (controller == null || controller.webView == null) {
                    continue;
                }

                Activity owner = controller.findActivity();
                if (owner != null && owner == activity) {
                    int state = WebViewController.STATE_IDLE;
                    LogHelper.logPair(
                            new StringBuilder()
                                    .append(AppUtils.xorDecrypt(new byte[] {}, new byte[] {})),
                            controller.pageId,
                            ""
                    );
                    BannerView2 bannerView = controller.webView;
                    bannerView.getClass();
                    String tag = BannerView2.TAG;
                    LogHelper.logPair(
                            new StringBuilder()
                                    .append(AppUtils.xorDecrypt(new byte[] {}, new byte[] {})),
                            bannerView.adId,
                            tag
                    );
                    // attached true is one of the four conditions onClosed needs before it tags a
                    // view as visible.
                    bannerView.attached.set(true);
                    // Views paused through pauseView stay unreported until resumeView sets
                    // destroyed back to true.
                    if (bannerView.destroyed.get()) {
                        bannerView.reportVisibility(bannerView, true);
                    }

                    Links links = new Links();
                    links.host = AppUtils.xorDecrypt(new byte[] {}, new byte[] {});
                    links.path = bannerView.adId;
                    links.query = AppUtils.xorDecrypt(new byte[] {}, new byte[] {});
                    DataSink.record(links);
                }
            }
        }

        PluginManager pluginManager = PluginManager.getInstance();
        Iterator names = pluginManager.pluginClasses.keySet().iterator();

        while (names.hasNext()) {
            String name = (String) names.next();
            BaseBridgeModule module = (BaseBridgeModule) pluginManager.host.getService(name);
            if (module != null) {
                module.onResume(activity);
            }
        }
    }
}
