/*
 * Bridges SDK callbacks to the listener held in listenerRef and to registered web views.
 * onInitialized sets up or resets the three SdkManager hosts, may start a local server, splits
 * stored config ids between the primary and secondary hosts, sends their pending requests, runs
 * one task per tertiary item, and finally hands the current listener to JsMessageBridge. The
 * onDone, onFailure, onWarning, onStart and onFinish callbacks each wrap their data in an
 * AnalyticsEvent and pass it to that listener, doing nothing when none is set. onEvent routes a
 * message's data to all web views or to the one registered under its source.
 */
package webview.bridge;

import actions.ActionPayload;

import app.ads4.TaskRunner;
import app.ads5.AdManagerHolder;
import app.ads5.AdRequest2;
import app.ads5.DownloadMonitor;
import app.ads5.LoadCallback;
import app.ads5.PageHolder;
import app.ads5.RetryCallback;
import app.ads5.SdkManager;
import app.ads5.SyncManager;
import app.callback3.ResultListener;
import app.config.ConfigStore;
import app.config2.NetworkHelper;
import app.context.AppState;
import app.context.MainThreadUtils;
import app.context.WebViewUtils;
import app.context.WorkExecutors;
import app.crypto.AppUtils;
import app.log.AppLogger;
import app.server.HttpServerManager;
import app.server.ServerStarter;
import app.ui.SdkHelper;

import android.text.TextUtils;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import model.AdItem;
import analytics.AnalyticsEvent;
import app.remote.ConfigItem;
import app.remote.ConfigResponse;

import app.bridge.BaseBridgeModule;

import org.json.JSONException;
import org.json.JSONObject;

import web.bridge.JsMessageBridge;
import web.bridge.WebViewRegistry;

public final class JsBridge extends BaseBridgeModule implements SdkManager.SdkListener {

    /** Set by the first onInitialized; later calls refresh the hosts instead of creating them. */
    public boolean isInitialized;

    /**
     * Converts the map into a JSON object string; on failure returns a message with the error text.
     */
    public static String toJsonString(HashMap map) {
        JSONObject jsonObject = new JSONObject();
        try {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                // Keys are cast to String, so a non-String key throws and falls into the catch; a
                // null value leaves its key out of the result.
                jsonObject.put((String) entry.getKey(), entry.getValue());
            }
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // The caller gets plain text instead of JSON here, so consumers cannot assume the
            // result parses.
            return AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getMessage();
        }
    }

    /**
     * First call creates the SDK hosts, later calls cancel their pending work;
     * then applies the stored configuration and dispatches queued requests.
     */
    @Override
    public final void onInitialized() {
        SdkManager hosts;
        if (!isInitialized) {
            isInitialized = true;

            // Run the main-thread action when the session config enables it
            try {
                // A failure reading the session config or posting the action is only logged, so
                // initialization goes on.
                if (AppState.getSessionConfig().adsEnabled) {
                    MainThreadUtils.runOnMainThread(new ActionPayload(1));
                }
            } catch (Exception e) {
                AppLogger.errorWithPrefix(
                        "BTEntry",
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getLocalizedMessage(),
                        false
                );
            }

            String cookieValue = AppState.getSessionConfig().cookieValue;
            // The server is started when the cookie value is empty or differs, ignoring case, from
            // the expected key.
            if (TextUtils.isEmpty(cookieValue) ||
                    !cookieValue.equalsIgnoreCase(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {

                HttpServerManager monitor = HttpServerManager.instance;
                AdManagerHolder storage;
                // Lazily created under the class lock, so concurrent callers end up with the same
                // holder.
                synchronized (AdManagerHolder.class) {
                    if (AdManagerHolder.instance == null) {
                        AdManagerHolder.instance = new AdManagerHolder();
                    }
                    storage = AdManagerHolder.instance;
                }

                // An existing server is logged instead of started again; otherwise ServerStarter
                // runs on a worker thread with the monitor and holder.
                if (monitor.server != null) {
                    AppLogger.error(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
                } else {
                    WorkExecutors.execute(new ServerStarter(monitor, storage));
                }
            }

            // Initialize hosts
            hosts = SdkManager.getInstance();
            // New host instances replace any held earlier; the first and third receive this
            // bridge.
            hosts.primaryHost = new DownloadMonitor(this);
            hosts.secondaryHost = new SyncManager();
            hosts.tertiaryHost = new PageHolder(this);
        } else {
            hosts = SdkManager.getInstance();
            // Cancel queued tasks and flush the secondary host
            if (hosts.primaryHost != null) {
                DownloadMonitor d = hosts.primaryHost;
                if (d.tasks != null && !d.tasks.isEmpty()) {
                    // Each queued request is cancelled before the map is cleared, leaving no stale
                    // task for the next round.
                    Iterator iterator = d.tasks.values().iterator();

                    while (iterator.hasNext()) {
                        AdRequest2 request = (AdRequest2) iterator.next();
                        request.cancel();
                    }

                    d.tasks.clear();
                }
            }

            if (hosts.secondaryHost != null) {
                // Repeated initialization also flushes the secondary host before requests are sent
                // again.
                hosts.secondaryHost.flush();
            }
        }

        hosts = SdkManager.getInstance();

        String storeTag = ConfigStore.TAG;
        // When no config is stored or it has no items, the filters set on earlier calls stay in
        // place.
        ConfigResponse config = (ConfigResponse) ConfigStore.Holder.INSTANCE.get(
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));

        if (config != null && config.items != null) {
            ArrayList<Integer> priority1 = new ArrayList<>();
            ArrayList<Integer> priority2 = new ArrayList<>();

            // Split ids by the primary flag
            for (ConfigItem item : config.items) {
                // For items 3 primary, 5 not primary and 7 primary, priority1 becomes [3, 7] and
                // priority2 becomes [5].
                if (item.primary) {
                    priority1.add(item.id);
                } else {
                    priority2.add(item.id);
                }
            }

            // Primary ids filter the first host's requests and the remaining ids the second
            // host's.
            hosts.primaryHost.requests.setFilterIds(priority1);
            hosts.secondaryHost.requests.setFilterIds(priority2);
        }

        hosts = SdkManager.getInstance();
        // Send requests
        if (hosts.primaryHost != null) {
            DownloadMonitor p = hosts.primaryHost;
            ArrayList events = p.requests.getPending();
            // With nothing pending only a detail line is logged; otherwise the batch goes out with
            // a LoadCallback bound to this host.
            if (events.isEmpty()) {
                SdkHelper.logDetail(
                        "",
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{})
                );
            } else {
                NetworkHelper.sendRequest(events, new LoadCallback(p));
            }
        }

        if (hosts.secondaryHost != null) {
            SyncManager s = hosts.secondaryHost;
            ArrayList events = s.requests.getPending();
            // The secondary batch is sent only when non-empty, with a RetryCallback bound to its
            // host.
            if (!events.isEmpty()) {
                NetworkHelper.sendRequest(events, new RetryCallback(s));
            }
        }

        // Run a task for each pending item
        if (hosts.tertiaryHost != null) {
            for (AdItem entry : hosts.tertiaryHost.items) {
                // One TaskRunner per item, each submitted to the worker executor.
                WorkExecutors.execute(new TaskRunner(hosts.tertiaryHost, entry, 1));
            }
        }

        ResultListener currentListener = listenerRef.get();
        // Publishes the current listener, possibly null, so JsMessageBridge can pick it up.
        JsMessageBridge.pendingListener.set(currentListener);
    }

    /**
     * Delivers the message to the listener as payload.
     */
    @Override
    public final void onDone(String message) {
        // Without a listener the message is dropped; otherwise it travels as the event's data with
        // no targets.
        if (listenerRef.get() != null) {
            ResultListener resultListener = listenerRef.get();
            AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder();
            builder.source = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            builder.name = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            builder.targets = new String[]{};
            builder.data = message;
            resultListener.onResult(new AnalyticsEvent(builder));
        }
    }

    /**
     * failure(Integer, String) -> convert to a JSON object string and deliver
     */
    @Override
    public final void onFailure(int errorCode, String description) {
        if (listenerRef.get() != null) {
            // The code and text go under two keys, e.g. code 3 and "timeout" become a two-field
            // JSON object string; a null description leaves out its key.
            java.util.HashMap<String, Object> map = new java.util.HashMap<>();
            map.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), errorCode);
            map.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), description);

            ResultListener resultListener = listenerRef.get();
            AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder();
            builder.source = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            builder.name = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            builder.targets = new String[]{};
            builder.data = toJsonString(map);
            resultListener.onResult(new AnalyticsEvent(builder));
        }
    }

    @Override
    public final void onWarning(int warningCode, String warning) {
        // Same shape as onFailure but for warnings, sent under its own source and name.
        if (listenerRef.get() != null) {
            java.util.HashMap<String, Object> map = new java.util.HashMap<>();
            map.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), warningCode);
            map.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), warning);

            ResultListener resultListener = listenerRef.get();
            AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder();
            builder.source = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            builder.name = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            builder.targets = new String[]{};
            builder.data = toJsonString(map);
            resultListener.onResult(new AnalyticsEvent(builder));
        }
    }

    @Override
    public final void onStart() {
        // Carries no data, only the fixed source and name.
        if (listenerRef.get() != null) {
            ResultListener resultListener = listenerRef.get();
            AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder();
            builder.source = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            builder.name = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            builder.targets = new String[]{};
            resultListener.onResult(new AnalyticsEvent(builder));
        }
    }

    @Override
    public final void onFinish() {
        if (listenerRef.get() != null) {
            ResultListener resultListener = listenerRef.get();
            AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder();
            builder.source = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            builder.name = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            builder.targets = new String[]{};
            // Unlike onStart, this event carries a fixed data string.
            builder.data = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            resultListener.onResult(new AnalyticsEvent(builder));
        }
    }

    @Override
    public final void onEvent(AnalyticsEvent message) {
        String id = message.source;
        // A source equal to the expected key selects case 0; any other source takes the default
        // branch.
        int i = id.equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})) ? 0 : -1;
        switch (i) {
            case 0:
                // issue message to webpages
                WebViewRegistry.RegistrySingleton.INSTANCE.sendToAll(message.data);
                break;
            default:
                try {
                    // formatScript may throw JSONException without declaring it
                    if (false) {
                        throw (JSONException) null;
                    }
                    // Messages with empty data are dropped without any delivery.
                    if (!TextUtils.isEmpty(message.data)) {
                        // An empty source broadcasts the formatted script; otherwise it goes only
                        // to the web view registered under that source.
                        if (TextUtils.isEmpty(message.source)) {
                            WebViewRegistry.RegistrySingleton.INSTANCE.sendToAll(WebViewUtils.formatScript(message.data));
                        } else {
                            WebViewRegistry registry = WebViewRegistry.RegistrySingleton.INSTANCE;
                            String target = message.source;
                            String script = WebViewUtils.formatScript(message.data);
                            // A source with no registered web view is ignored silently.
                            if (registry.webViews.containsKey(target)) {
                                WebViewUtils.evaluateScript((WebView) registry.webViews.get(target), script);
                            }
                        }
                    }
                } catch (JSONException exception) {
                    // A formatting failure is only logged, and nothing is sent for this message.
                    AppLogger.errorWithPrefix(
                            "BTEntry",
                            AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + exception.getLocalizedMessage(),
                            false
                    );
                }
        }
    }

    @Override
    public final String getName() {
        return AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    }
}
