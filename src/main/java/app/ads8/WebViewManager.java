/*
 * Keeps WebViewController objects keyed by page id and pushes data into their web views as
 * scripts. Callbacks for loaded offers, state changes and closed ads fan out over the map, mostly
 * only to views whose urlLoaded flag is set. onClosed also drains queued CacheHolder messages,
 * tagging each with a per-view visibility value, then sends a report payload and the pending
 * config. createView registers controllers, loadPage picks the address each view first loads, and
 * ActivityLifecycleHelper walks the same map on activity pause and resume. Because the map is a
 * ConcurrentHashMap, it can be iterated while other threads add entries.
 */
package app.ads8;

import android.text.TextUtils;

import analytics.device.SwitchRunnable;
import app.ad.UserData;
import app.ads.AdListener;
import adstate.AppState;
import app.ads4.DispatchTask2;
import app.callback.ListCallback;
import app.config2.LrReporter;
import app.context.MainThreadUtils;
import app.context.TraceLogger;
import app.context.WebViewUtils;
import app.context.WorkExecutors;
import app.crypto.AppUtils;
import app.log.AppLogger;
import app.log.JsonPayload;
import app.model.Offer;
import app.params.CommonUtils;
import app.server.HttpServerManager;
import app.ui.SdkHelper;
import app.webview.TouchWebView;
import cache.DownloadCache;
import model.AdItem;
import queue.JsonQueue;
import app.dispatch.SyncList;
import app.analytics.Analytics;
import strings.StringUtils;
import url.UrlBuilder;
import app.util.EmptyUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WebViewManager implements ListCallback, WebViewController.WebViewListener {
    /**
     * Decoded once in the static initializer and used as the log tag by this class and by
     * ActivityLifecycleHelper.
     */
    public static final String logTag;
    public static WebViewManager instance;
    /**
     * When set, it receives onAdClicked with the key of every ad passed to onClosed, before any
     * other work there.
     */
    public AdListener listener;
    /**
     * Raw map from page id to WebViewController; createView fills it and every broadcast here
     * reads it.
     */
    public ConcurrentHashMap webViews;

    static {
        logTag = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    }

    public WebViewManager() {
        ConcurrentHashMap map = new ConcurrentHashMap();
        this.webViews = map;
    }

    /**
     * Synchronized on the class, so the lock is taken on every call; the first caller creates the
     * instance.
     */
    public static synchronized WebViewManager getInstance() {
        WebViewManager current = instance;
        if (current == null) {
            WebViewManager created = new WebViewManager();
            instance = created;
        }

        return instance;
    }

    /**
     * Sends the offers to views whose bridge has subscribed to a fixed key, as one JSON object
     * holding a fixed field plus the offer array. If building the JSON fails, payload stays empty,
     * nothing is sent and no DispatchTask2 is scheduled.
     */
    @Override
    public final void onLoaded(List<Offer> list, boolean fromCache) {
        JSONArray array = CommonUtils.toJsonArray(list);
        String payload = "";

        try {
            JSONObject json = new JSONObject();
            json.put(
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{})
            );
            json.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), array);
            payload = json.toString();
        } catch (JSONException e) {

        }

        if (!TextUtils.isEmpty(payload)) {
            Iterator entries = this.webViews.entrySet().iterator();

            while (entries.hasNext()) {
                Map.Entry entry = (Map.Entry) entries.next();
                WebViewController controller = (WebViewController) entry.getValue();
                if (controller != null) {
                    String key = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                    if (controller.bridge.subscriptions.containsKey(key)) {
                        TouchWebView webView = controller.webView;
                        String script = WebViewUtils.formatScript(payload);
                        WebViewUtils.evaluateScript(webView, script);
                    }
                }
            }

            // Only freshly fetched offers (fromCache false) schedule a DispatchTask2 with code 4
            // on a worker; for cached offers the views are updated and nothing more happens.
            if (!fromCache) {
                WorkExecutors.execute(new DispatchTask2(this, list, 4));
            }
        }
    }

    /**
     * State 1 sends status 1 and state 3 sends status 2 to loaded views; state 2 runs a
     * per-controller step; any other value does nothing.
     */
    public final void onStateChanged(int state) {
        switch (state) {
            case 1:
                this.notifyAllViews(1);
                break;
            case 2:
                Iterator entries = this.webViews.entrySet().iterator();

                while (entries.hasNext()) {
                    Map.Entry entry = (Map.Entry) entries.next();
                    WebViewController item = (WebViewController) entry.getValue();
                    if (item != null) {
                        // A controller without a view is only logged, with an extra reason
                        // argument; one with a view is logged and gets a SwitchRunnable with code
                        // 4 posted to the main thread.
                        if (item.webView == null) {
                            Analytics.track(
                                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                                    item.pageId,
                                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{})
                            );
                        } else {
                            Analytics.track(
                                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                                    item.pageId
                            );
                            MainThreadUtils.runOnMainThread(new SwitchRunnable(item, 4));
                        }
                    }
                }
                break;
            case 3:
                this.notifyAllViews(2);
        }
    }

    /**
     * The listener hears about every key, but the queue drain and the report below run only for
     * keys that lack a marker substring.
     */
    @Override
    public final void onClosed(String key) {
        Class<CacheHolder> holderClass = CacheHolder.class;
        if (this.listener != null) {
            this.listener.onAdClicked(key);
        }

        if (!key.contains(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            // Drain the queued messages and forward each one to every loaded view
            while (true) {
                // CacheHolder is created on demand before each read of its cache; the loop ends
                // only when the cache is null or isEmpty2 reports no entries.
                if (CacheHolder.instance == null) {
                    synchronized (holderClass) {
                        if (CacheHolder.instance == null) {
                            CacheHolder.instance = new CacheHolder();
                        }
                    }
                }
                SyncList queue = CacheHolder.instance.cache;
                if (queue == null || queue.isEmpty2()) {
                    break;
                }

                if (CacheHolder.instance == null) {
                    synchronized (holderClass) {
                        if (CacheHolder.instance == null) {
                            CacheHolder.instance = new CacheHolder();
                        }
                    }
                }
                SyncList pending = CacheHolder.instance.cache;
                JSONObject message;
                if (pending == null) {
                    message = null;
                } else {
                    message = (JSONObject) pending.poll();
                }
                // A null poll result skips broadcasting, and the loop checks the queue again.
                if (message == null) {
                    continue;
                }

                Iterator entries = this.webViews.entrySet().iterator();

                while (entries.hasNext()) {
                    Map.Entry entry = (Map.Entry) entries.next();
                    String entryKey = (String) entry.getKey();
                    WebViewController controller = (WebViewController) entry.getValue();
                    // Entries whose key contains a marker substring, null controllers and views
                    // that have not loaded a URL receive nothing.
                    if (!entryKey.contains(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                            && controller != null) {
                        BannerView2 webView = controller.webView;
                        if (!webView.urlLoaded) {
                            continue;
                        }

                        // 0 is View.VISIBLE. A view counts as visible (1) only when it has window
                        // focus, is VISIBLE, has attached set by onActivityResumed and has
                        // destroyed set by resumeView. For example, a view in a paused activity
                        // has attached false and gets 0.
                        int visible;
                        if (webView.hasWindowFocus()
                                && webView.getVisibility() == 0
                                && webView.attached.get()
                                && webView.destroyed.get()) {
                            visible = 1;
                        } else {
                            visible = 0;
                        }

                        // The same message object is reused for every view, and its visibility
                        // value is overwritten before each script is built, so each view receives
                        // its own value. A failed put still sends the message.
                        try {
                            message.put(
                                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                                    visible
                            );
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        WebViewUtils.evaluateScript(controller.webView, WebViewUtils.formatJsonScript(message));
                    }
                }
            }

            EventHandler.getInstance().config.getClass();
            ReportHelper reportHelper;
            // ReportHelper is created under its class lock on first use. Its payload goes out
            // before the config; sendUpdate ignores an empty payload, and sendConfig runs either
            // way.
            synchronized (ReportHelper.class) {
                if (ReportHelper.instance == null) {
                    ReportHelper.instance = new ReportHelper();
                }
                reportHelper = ReportHelper.instance;
            }

            this.sendUpdate(reportHelper.buildPayload());
            this.sendConfig();
        }
    }

    /**
     * Sends the pending config token held by StatsReporter to every view that has loaded a URL.
     * Nothing is sent when there is no pending config, the token is empty or building the JSON
     * fails; the pending value is only read here, not cleared.
     */
    public final void sendConfig() {
        UserData config = StatsReporter.pendingConfig.get();
        if (config != null && !TextUtils.isEmpty(config.token)) {
            JSONObject json = (new JSONObject());

            try {
                json.put(
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{})
                );
                json.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), config.token);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }

            Iterator iteratorSet = this.webViews.entrySet().iterator();

            while (iteratorSet.hasNext()) {
                Map.Entry entry = (Map.Entry) iteratorSet.next();
                WebViewController item = (WebViewController) entry.getValue();
                if (item != null && item.webView.urlLoaded) {
                    TouchWebView webView = item.webView;
                    String jsScript1 = WebViewUtils.formatJsonScript(json);
                    WebViewUtils.evaluateScript(webView, jsScript1);
                }
            }

        }
    }

    /**
     * Level 0 is only logged for each controller. Any other level that differs from the current
     * user-state platform becomes the appId of the bridge's ForwardingTracker, written under its
     * configLock; a level equal to the platform changes nothing. Example: platform 2 and level 3
     * set appId 3, while level 2 is skipped.
     */
    public final void setAppId(int level) {
        Iterator controllers = this.webViews.values().iterator();

        while (controllers.hasNext()) {
            WebViewController controller = (WebViewController) controllers.next();
            CallbackBridge callbackBridge = controller.bridge.rewardHandler;
            callbackBridge.getClass();
            if (level == 0) {
                SdkHelper.logDetail(
                        CallbackBridge.TAG,
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{})
                                + level
                );
            } else {
                if (AppState.getInstance().userState.platform != level) {
                    AppLogger.debugWithPrefix(
                            CallbackBridge.TAG,
                            AppUtils.xorDecrypt(new byte[]{}, new byte[]{})
                                    + level,
                            false
                    );
                    ForwardingTracker tracker = callbackBridge.tracker;
                    if (tracker == null) {
                        // The tracker is created on first use and gets its ListenerAdapter once,
                        // after appId is written; later calls only update appId.
                        tracker = new ForwardingTracker();
                        callbackBridge.tracker = tracker;
                        Object lock = tracker.configLock;
                        synchronized (lock) {
                            tracker.appId = level;
                        }

                        callbackBridge.tracker.setListener(callbackBridge.new ListenerAdapter());
                    } else {
                        synchronized (tracker.configLock) {
                            tracker.appId = level;
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null for a null key, because ConcurrentHashMap.get throws NullPointerException on
     * null, and also for an unknown key.
     */
    public final BannerView2 getView(String key) {
        if (key == null) {
            return null;
        } else {
            WebViewController item = (WebViewController) this.webViews.get(key);
            return item == null ? null : item.webView;
        }
    }

    /**
     * A controller already stored under the same key is replaced and drops out of every broadcast;
     * the manager itself is passed in as the controller's listener.
     */
    public final BannerView2 createView(String key, String url) {
        WebViewController controller = new WebViewController(key, url, this);
        this.webViews.put(key, controller);
        return controller.webView;
    }

    /**
     * Empty updates are ignored. Otherwise a state summary goes to LrReporter: the parsed update
     * under a fixed key, with one field removed from a nested object, plus each non-empty page id
     * mapped to whether its view has loaded. Example: page "a" loaded and page "b" not give "a":
     * true and "b": false. The summary is null when the map is empty, and it holds only the page
     * flags when the update is not valid JSON.
     */
    public final void sendUpdate(String update) {
        if (!TextUtils.isEmpty(update)) {
            String tag = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            String state = null;
            if (!EmptyUtils.isEmptyMap(this.webViews)) {
                JSONObject json = new JSONObject();
                if (!TextUtils.isEmpty(update))
                    try {
                        JSONObject json1 = new JSONObject(update);
                        JSONObject json2 = json1.optJSONObject(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        if (json2 != null) {
                            json2.remove(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        }

                        json.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), json1);
                    } catch (JSONException e) {

                    }

                try {
                    Iterator iteratorSet1 = this.webViews.entrySet().iterator();

                    while (iteratorSet1.hasNext()) {
                        Map.Entry entry1 = (Map.Entry) iteratorSet1.next();
                        if (!TextUtils.isEmpty((CharSequence) entry1.getKey())) {
                            WebViewController info = (WebViewController) entry1.getValue();
                            if (info != null && info.webView.urlLoaded) {
                                json.put((String) entry1.getKey(), true);
                            } else {
                                json.put((String) entry1.getKey(), false);
                            }
                        }
                    }
                } catch (JSONException e) {

                }

                state = json.toString();
            }

            LrReporter.send(null, JsonPayload.buildSimplePayload(tag, state));

            // The unmodified update string, not the edited copy, is sent as a script to each
            // loaded view.
            Iterator iteratorEntry2 = this.webViews.entrySet().iterator();

            while (iteratorEntry2.hasNext()) {
                Map.Entry entryMap = (Map.Entry) iteratorEntry2.next();
                WebViewController webViewController = (WebViewController) entryMap.getValue();
                if (webViewController != null && webViewController.webView.urlLoaded) {
                    String script = WebViewUtils.formatScript(update);
                    WebViewUtils.evaluateScript(webViewController.webView, script);
                }
            }

        }
    }

    /**
     * The status text is built once by NativeBridge.buildStatus and sent to each view that has
     * loaded a URL.
     */
    public final void notifyAllViews(int status) {
        String statusScript = NativeBridge.buildStatus(status);
        Iterator item = this.webViews.entrySet().iterator();

        while (item.hasNext()) {
            Map.Entry entry = (Map.Entry) item.next();
            WebViewController controller = (WebViewController) entry.getValue();
            if (controller != null && controller.webView.urlLoaded) {
                String script = WebViewUtils.formatScript(statusScript);
                WebViewUtils.evaluateScript(controller.webView, script);
            }
        }
    }

    /**
     * Does nothing for an unknown key or a view that has already loaded. Ids starting with either
     * of two prefixes, compared in lower case, are loaded as given. Otherwise the local server URL
     * plus the id is used when the server has one, and failing that an address is built from the
     * cached item. clearHistory empties the back list after each load. The analytics and trace
     * calls at the end run in every branch, including the failure branch.
     */
    public final void loadPage(String key) {
        WebViewController item = (WebViewController) this.webViews.get(key);
        if (item != null) {
            if (!item.webView.urlLoaded) {
                String lowerId = item.webView.adId.toLowerCase();
                String prefix = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                if (!lowerId.startsWith(prefix) && !item.webView.adId
                        .toLowerCase()
                        .startsWith(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {

                    String serverUrl = HttpServerManager.instance.currentUrl.get();
                    if (!TextUtils.isEmpty(serverUrl)) {
                        item.webView.loadUrl(StringUtils.newBuilder(serverUrl).append(item.webView.adId).toString());
                        item.webView.clearHistory();
                    } else {

                        // The first part of the id, split on a separator string, selects the
                        // cached AdItem whose id in string form equals it.
                        String itemKey = item.webView.adId.split(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))[0];
                        String cacheTag = DownloadCache.TAG;
                        ConcurrentHashMap items = DownloadCache.InstanceHolder.INSTANCE.entries;
                        String pageUrl = "";
                        // Build the page address from the cached item whose key matches the id prefix
                        if (!EmptyUtils.isEmptyMap(items)) {
                            Iterator iterator = items.entrySet().iterator();
                            while (iterator.hasNext()) {
                                AdItem value = (AdItem) ((Map.Entry) iterator.next()).getValue();
                                if (value == null || !String.valueOf(value.id).equals(itemKey)) {
                                    continue;
                                }
                                // depth takes the matched item's id. For an id split into three
                                // parts, the builder gets the item's path, then a fixed string
                                // once, then the second and third parts, each preceded by a
                                // joining string.
                                item.webView.depth = value.id;
                                String baseUrl = value.path;
                                String[] parts = item.webView.adId.split(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                                StringBuilder builder = UrlBuilder.from(baseUrl);
                                for (int i = 1; i < parts.length; i++) {
                                    if (i == 1) {
                                        builder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                                    }
                                    builder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                                    builder.append(parts[i]);
                                }
                                pageUrl = builder.toString();
                                break;
                            }
                        }

                        // When no item matches, or the cache is empty, pageUrl stays empty: the
                        // view's listener, if any, gets onAdRewarded with a fixed reason, and no
                        // page is loaded.
                        if (TextUtils.isEmpty(pageUrl)) {
                            String reason = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                            if (item.webView.listener.get() != null) {
                                item.webView.listener.get().onAdRewarded(item.webView.adId, reason);
                            }

                            Analytics.track(
                                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                                    item.webView.adId,
                                    reason
                            );
                        } else {
                            item.webView.loadUrl(pageUrl);
                            item.webView.clearHistory();
                        }
                    }

                } else {
                    item.webView.loadUrl(item.webView.adId);
                    item.webView.clearHistory();
                }

                Analytics.track(
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                        item.pageId
                );
                TraceLogger.logTraceDetailed(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), item.pageId, null, null);
            }
        }
    }

    /**
     * Returns true as soon as one entry whose key lacks a marker substring has a loaded view; an
     * empty map gives false.
     */
    public final boolean hasActiveView() {
        if (EmptyUtils.isEmptyMap(this.webViews)) {
            return false;
        }

        Iterator entries = this.webViews.entrySet().iterator();

        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            String entryKey = (String) entry.getKey();
            WebViewController controller = (WebViewController) entry.getValue();
            if (!entryKey.contains(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                    && controller != null
                    && controller.webView.urlLoaded) {
                return true;
            }
        }

        return false;
    }

    /**
     * An empty page id, or one equal to a fixed string, broadcasts to every view without checking
     * urlLoaded and returns true only if the map then holds any entry. Any other id targets one
     * view and returns false when no controller is stored under it. Example: with two views, an
     * empty id sends two scripts and returns true.
     */
    public final boolean sendMessage(String pageId, String message) {
        String script = WebViewUtils.formatScript(message);
        boolean sent;
        if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(pageId) || TextUtils.isEmpty(pageId)) {
            Iterator controllers = this.webViews.values().iterator();

            while (controllers.hasNext()) {
                WebViewController controller = (WebViewController) controllers.next();
                WebViewUtils.evaluateScript(controller.webView, script);
            }

            sent = this.webViews.size() > 0;
        } else {
            WebViewController info = (WebViewController) this.webViews.get(pageId);
            if (info == null) {
                return false;
            }

            WebViewUtils.evaluateScript(info.webView, script);
            sent = true;
        }

        return sent;
    }

    /**
     * Overrides a callback with an empty body, so nothing happens when it fires.
     */
    @Override
    public final void onDone() {
    }
}
