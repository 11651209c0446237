/*
 * Receives SDK callbacks for the ad layer and turns them into listener calls, dispatcher events
 * and analytics reports. One shared instance comes from getInstance, and its client listener must
 * be set before onEvent does anything. onEvent picks a branch by comparing the mime string with
 * decoded constants, then forwards the data to EventDispatcher codes, to the AdListener or to
 * MessageRouter. onStatusChanged and onError report results, and onDataReceived pulls a token from
 * a link and hands it to AdSessionManager. buildRequest and reportEvent are static helpers: one
 * builds a request from a Campaign, the other sends a logged event to DataSink.
 */
package app.ads8;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import app.ads4.ParamsMap;
import app.ads.AdListener;
import app.analytics.Analytics;
import app.analytics.DataSink;
import app.callback.SdkCallback;
import app.config.ConfigStore;
import app.context.AppState;
import app.context.TraceLogger;
import app.crypto.AppUtils;
import model.AdItem;
import app.log.AppLogger;
import app.model.Campaign;
import app.model.LinkEvent;
import app.model.Placeholder;
import app.model.Slot;
import app.ads7.TaskRegistry;
import app.request.RequestConfig;
import app.text.Strings;
import app.util.EmptyUtils;
import cache.DownloadCache;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventHandler implements SdkCallback {

    /**
     * Listener that receives loaded and fetched ads. While it is null, onEvent ignores every
     * event.
     */
    public AdListener client;
    public static EventHandler instance;
    /**
     * When this is set and not sticky, each status change refreshes AppState.
     */
    public Campaign config = null;

    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final AtomicBoolean paused = new AtomicBoolean(false);

    /**
     * Each construction records an analytics event, so through getInstance it fires once for the
     * shared instance.
     */
    public EventHandler() {
        Analytics.track(
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                null
        );
    }

    /**
     * Copies the name, the active flag and the archived flag straight from the campaign.
     * Description and source are copied only when non-empty, so blank values keep the builder's
     * defaults. Type 2 and its value are set together or not at all, and secure is always false.
     */
    public static RequestConfig buildRequest(Campaign campaign) {
        RequestConfig.Builder builder = new RequestConfig.Builder();
        builder.name = campaign.name;

        if (!TextUtils.isEmpty(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            builder.appKey = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        }

        builder.status = campaign.active;
        if (!TextUtils.isEmpty(campaign.description)) {
            builder.description = campaign.description;
        }

        if (!TextUtils.isEmpty(campaign.source)) {
            builder.source = campaign.source;
        }

        TextUtils.isEmpty(null);

        if (!TextUtils.isEmpty(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            builder.type = 2;
            builder.typeValue = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        }

        builder.format = "";
        if (!TextUtils.isEmpty(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            builder.label = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        }

        builder.path = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        builder.secure = false;
        builder.archived = campaign.archived;

        return new RequestConfig(builder);
    }

    /**
     * Logs the message, then sends DataSink a two-entry map: one fixed pair, plus the raw message
     * under its own key.
     */
    public static void reportEvent(String message) {

        final String payload = message;
        StringBuilder builder = new StringBuilder();
        String ms = "";

        Strings.appendAndLog(
                new byte[]{},
                new byte[]{},
                builder,
                message,
                ms,
                false
        );

        // Anonymous HashMap subclass filled in its initializer block. payload is a final copy so
        // the inner class can capture it.
        HashMap<String, Object> data = new HashMap<String, Object>() {
            {
                put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), payload);
            }
        };

        DataSink.send(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), data);
    }

    @Override
    public final void onEvent(String mime, String data) {

        String payload = data;

        // With no listener set, every event type is dropped, including the ones that only go to
        // the dispatcher.
        if (client == null) {
            return;
        }

        if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(mime)) {
            TraceLogger.logTraceDetailed(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null, null, null);
            // Cache of downloaded ad items, searched for the rule id carried in the event.
            ConcurrentHashMap<?, ?> map = DownloadCache.InstanceHolder.INSTANCE.entryMap;

            if (!EmptyUtils.isEmptyMap(map)) {
                try {
                    // getInt throws JSONException when the key is missing or not numeric. The
                    // exception is printed, and the closing trace still runs.
                    int ruleId = new JSONObject(data).getInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    for (Object value : map.values()) {
                        AdItem adItem = (AdItem) value;
                        // Only the first item whose id matches is dispatched with code 21, and
                        // then the loop breaks. With no match, nothing is dispatched.
                        if (adItem != null && adItem.id == ruleId) {
                            String url = adItem.url;
                            Analytics.track(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), url);
                            EventDispatcher eventDispatcher = EventDispatcher.Holder.INSTANCE;

                            eventDispatcher.dispatch(21, new ParamsMap(adItem));
                            break;
                        }
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
            TraceLogger.logTraceDetailed(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null, null, null);
        } else if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(mime)) {
            // Codes 16 and 17 carry the raw data string under a single key, and nothing is parsed
            // here.
            EventDispatcher.Holder.INSTANCE.dispatch(16, new HashMap<String, Object>() {
                {
                    put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), data);
                }
            });
        } else if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(mime)) {
            EventDispatcher.Holder.INSTANCE.dispatch(17, new HashMap<String, Object>() {
                {
                    put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), data);
                }
            });
        } else if (!AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(mime) && !AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(mime)) {
            if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(mime)) {
                if (client == null || TextUtils.isEmpty(data)) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(data);
                    int type = json.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    Slot.Builder builder = new Slot.Builder();
                    // optInt yields 0 for a missing key, so index is 1 only when type is exactly
                    // 5. For example, type 3 or no type at all gives index 0.
                    builder.index = type == 5 ? 1 : 0;
                    Slot slot = new Slot(builder);
                    // The event is reported before the listener is told, so the report goes out
                    // even if onAdsLoaded throws.
                    reportEvent(data);
                    client.onAdsLoaded(slot);
                } catch (JSONException e) {
                    // Malformed JSON is only logged, and the listener is not called.
                    StringBuilder builder2 = new StringBuilder();
                    String ms = "";

                    Strings.appendAndLog(
                            new byte[]{},
                            new byte[]{},
                            builder2,
                            data,
                            ms,
                            false
                    );
                }
            }
        } else {
            // Double-checked lazy creation of the shared router, guarded by its class lock, before
            // any payload is handed to it.
            if (MessageRouter.instance == null) {
                synchronized (MessageRouter.class) {
                    if (MessageRouter.instance == null) {
                        MessageRouter.instance = new MessageRouter();
                    }
                }
            }
            // A matching flag in the payload asks the listener to reload instead of routing the message.
            boolean reload = false;
            try {
                JSONObject object = new JSONObject(data);
                // Without the flag key, the original data passes through unchanged. With it, the
                // payload is re-serialized, and a matching flag value is removed first, so the
                // reload path logs the payload without it.
                if (object.has(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                    String value = object.getString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(value)) {
                        object.remove(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        reload = true;
                    }
                    payload = object.toString();
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
                // Data that is not JSON aborts the whole branch, and nothing is routed.
                return;
            }
            if (reload) {
                Placeholder.Builder builder = new Placeholder.Builder();
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(mime);
                AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + payload, false);
                // Reads the listener from the shared instance rather than from this object. The
                // Placeholder is built from a builder with no fields set.
                getInstance().client.onAdFetched(new Placeholder(builder));
                return;
            }
            // One of the two mime values goes to handleResponse, and the other goes to dispatch.
            if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(mime)) {
                MessageRouter.handleResponse(payload);
            } else {
                MessageRouter.dispatch(payload);
            }
        }
    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onStatusChanged(int status) {
        // Lazily create the shared holder and register its observer once.
        ConfigHolder configHolder;
        // The class lock makes creation of the single ConfigHolder atomic across threads.
        synchronized (ConfigHolder.class) {
            if (ConfigHolder.instance == null) {
                ConfigHolder.instance = new ConfigHolder();
            }
            configHolder = ConfigHolder.instance;
        }
        // Locking the holder itself means only one ItemSyncManager is created and added to
        // TaskRegistry, even when status changes arrive concurrently.
        synchronized (configHolder) {
            if (configHolder.config == null) {
                TaskRegistry.add(configHolder.config = new ItemSyncManager());
            }
        }

        // The refresh happens before the status is reported and dispatched below.
        if (config != null) {
            if (!config.sticky) {
                TraceLogger.logTraceDetailed(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null, status + "", null);
                AppState appState = AppState.getInstance();
                appState.refresh();
                TraceLogger.logTraceDetailed(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null, status + "", null);
            }
        }

        TraceLogger.logTraceDetailed(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null, status + "", null);
        Analytics.reportResult(status, "");
        // Code 3 carries the status boxed as an Integer, and Analytics receives the same status
        // with no message text.
        EventDispatcher.Holder.INSTANCE.dispatch(3, new HashMap<String, Object>() {
            {
                put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), status);
            }
        });

        TraceLogger.logTraceDetailed(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null, status + "", null);

    }

    @Override
    public final void onDataReceived(String key, Map<String, Object> params) {
        // Only one callback key is handled, and any other key returns at once.
        if (!AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(key)) {
            return;
        }
        AdSessionManager manager = AdSessionManager.getInstance();
        Object value = params.get(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        // A missing or non-string value becomes an empty link, which the check below rejects with
        // an error log.
        String link = value instanceof String ? (String) value : "";
        LinkEvent.Builder builder = new LinkEvent.Builder();
        builder.link = link;
        // Params are copied into a fresh map only when non-empty, so an empty map leaves the
        // builder's params untouched.
        if (!EmptyUtils.isEmptyMap(params)) {
            (builder.params = new HashMap<>()).putAll(params);
        }
        LinkEvent linkEvent = new LinkEvent(builder);

        String str = AdSessionManager.className;
        String tag = AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + linkEvent;
        AppLogger.debugWithPrefix(str, tag, false);

        if (TextUtils.isEmpty(linkEvent.link)) {
            tag = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            AppLogger.errorWithPrefix(str, tag, false);
            return;
        }

        String token;
        try {
            Uri uri = Uri.parse(linkEvent.link);
            if (uri == null) {
                tag = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                AppLogger.errorWithPrefix(str, tag, false);
                return;
            }
            // The token is looked up under the manager's key parameter first, then under its token
            // parameter. getQueryParameter throws UnsupportedOperationException for opaque URIs
            // such as mailto:x; the catch below logs that and returns.
            token = uri.getQueryParameter(manager.key);
            if (TextUtils.isEmpty(token)) {
                token = uri.getQueryParameter(manager.token);
            }
        } catch (Exception e) {
            String tag2 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getMessage();
            AppLogger.debugWithPrefix(AdSessionManager.className, tag2, false);
            return;
        }
        if (TextUtils.isEmpty(token)) {
            tag = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            AppLogger.errorWithPrefix(str, tag, false);
            return;
        }

        ConfigStore configStore = ConfigStore.Holder.INSTANCE;

        // The token is stored before the pending check, so it is kept even when no fetch follows.
        configStore.putValue(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), token);
        AtomicBoolean atomicBoolean = manager.pending;
        // fetchConfig runs only while the manager's pending flag is set. The flag is read here,
        // not cleared.
        if (!atomicBoolean.get()) {
            tag = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            AppLogger.errorWithPrefix(str, tag, false);
            return;
        }

        manager.fetchConfig(token);
    }

    @Override
    public final void onSuccess() {

    }

    @Override
    public final void onError(String message) {
        String format = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        Log.e("", format + message);

        final String msg = message;
        // Code 2 carries the fixed error code 1003 plus the message, and Analytics records the
        // same message with result -1.
        EventDispatcher.Holder.INSTANCE.dispatch(2, new HashMap<String, Object>() {
            {
                put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), 1003);
                put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), msg);
            }
        });
        Analytics.reportResult(-1, message);
    }

    /**
     * Synchronized on the class, so concurrent first calls create only one handler.
     */
    public synchronized static EventHandler getInstance() {
        if (instance == null) {
            instance = new EventHandler();
        }
        return instance;
    }
}
