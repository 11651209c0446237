/*
 * Static entry points for the ad SDK. init checks the campaign and fills the shared
 * EventDispatcher's map from event id to handler. It then either starts at once through
 * RetrySender or waits until an Activity reaches the foreground. getConfigById reads placement
 * settings from ConfigStore's JSON array. trackEvent logs events and forwards them, requestAd
 * posts a report built from a Record, and destroyAd tears down a WebView registered under an id.
 * The EventHandler singleton is shared state: init reads its client and paused flag and writes its
 * config and started flag.
 */
package app.ads;

import app.context.TraceLogger;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.media.d_2;
import android.support.v4.media.session.h_2;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.UiThread;

import app.analytics.Analytics;
import tracking.EventTracker;

import analytics.device.ParamMap;

import app.attribution.EventParams;

import app.net.ApiConstants;
import app.net.JsonRequest;

import app.model.Campaign;
import app.model.Levels;
import app.model.Preferences2;
import app.model.Record;

import app.request.Request;

import app.ads8.RetrySender;

import app.store.StoreHolder;

import app.ui.SdkHelper;

import app.crypto.AppUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

import albevo.tick.kypolaris.R;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ads8.ActionDispatcher;
import app.ads8.ActivityLifecycleTracker;
import app.ads8.AdEventHandler;
import app.ads8.CacheDelegate;
import app.ads8.CacheManager;
import app.ads8.ConfigEventHandler;
import app.sdk.ConfigStore;
import app.ads8.EventDispatcher;
import app.ads8.EventDispatcher2;
import app.ads8.EventHandler;
import app.ads8.EventHandler2;
import app.ads8.LifecycleEventHandler;
import app.ads8.LogForwarder2;
import app.ads8.NameResolver;
import app.ads8.ReportHelper;
import app.sdk.ResourceEventHandler;
import app.ads8.ResponseParser;
import app.sdk.SdkConstants;
import app.ads8.StartAction;
import app.ads8.StatsReporter;
import app.ads8.SyncController;
import app.ads8.ViewVisibilityListener;
import app.ads8.WebViewController;
import app.ads8.WebViewManager;

import net.report.DeviceInfoPayload;

public final class AdManager {
    /**
     * Returns the first ConfigStore entry whose id field equals i, copied into a Preferences2
     * (key, enabled, width, height, preload, adType, extra). It returns null when the store has no
     * array, the array is empty, or no entry matches. Example: entries with ids 3 and 7 and i = 7
     * map the second entry, while i = 5 gives null.
     */
    public static Preferences2 getConfigById(int i) {
        ActionDispatcher.getInstance();
        // Double-checked locking, so two racing callers still end up sharing one ConfigStore.
        if (ConfigStore.instance == null) {
            synchronized (ConfigStore.class) {
                if (ConfigStore.instance == null) {
                    ConfigStore.instance = new ConfigStore();
                }
            }
        }
        ConfigStore store = ConfigStore.instance;
        JSONArray configs = store.configs;
        Preferences2 config = null;
        if (configs != null && configs.length() != 0) {
            for (int index = 0; index < store.configs.length(); index++) {
                JSONObject object = store.configs.optJSONObject(index);
                // Null array slots are skipped, and the return inside the loop means a later entry
                // with the same id is never reached.
                if (object != null && i == object.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                    config = new Preferences2();
                    config.key = object.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    object.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    config.enabled = object.optBoolean(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    object.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    config.width = object.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    config.height = object.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    object.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    config.preload = object.optBoolean(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    object.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    config.adType = object.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    object.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    object.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    object.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    object.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    object.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    object.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    object.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    config.extra = object.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    object.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    return config;
                }
            }
            return config;
        }
        return config;
    }

    /**
     * The whole body holds the EventHandler monitor, so concurrent init calls run one after
     * another and never interleave their listener registration.
     */
    public static void init(Context context, Campaign campaign) {
        Context baseContext = context;
        EventHandler eventHandler = EventHandler.getInstance();
        synchronized (eventHandler) {
            // A campaign without a name or label stops init here. The client, if set, gets error
            // code 1002, and nothing else in the SDK is changed.
            if (TextUtils.isEmpty(campaign.getName()) || TextUtils.isEmpty(campaign.getLabel())) {
                AdListener client = eventHandler.client;
                if (client != null) {
                    client.onError(1002, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                }
                Log.e("", AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                return;
            }
            if (EventDispatcher2.enabled.get()) {
                SdkHelper.cacheObject(new NameResolver());
                SdkHelper.cacheObject(new ViewVisibilityListener());
                SdkHelper.cacheObject(new LogForwarder2());
                SdkHelper.cacheObject(new CacheDelegate());
            }
            StoreHolder.getInstance().init();
            TraceLogger.logTrace(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            // Without a Levels config the campaign gets a default one built from resource ids, so
            // later code can rely on a non-null config.
            if (campaign.getConfig() == null) {
                Levels.Builder builder = new Levels.Builder();
                builder.setMinValue(R.layout.default_view_used_counter);
                builder.setHighWater(R.id.image);
                builder.setMaxValue(R.id.text);
                builder.setLowWater(R.drawable.default_ic_used_counter);
                builder.setLimit(R.drawable.default_ic_used_reward);
                campaign.setConfig(builder.build());
            }
            eventHandler.config = campaign;
            // Resets started to false, so an init after an earlier one begins the start sequence
            // again.
            eventHandler.started.set(false);
            EventDispatcher instance = EventDispatcher.Holder.instance;
            // The handlers keep this listener reference, so a client set on the EventHandler after
            // init is not seen by them.
            AdListener adListener = eventHandler.client;
            synchronized (instance) {
                // The map is replaced on every init, which drops handlers from an earlier call.
                // Ids 2 through 22 each get exactly one handler, and several ids share one
                // instance; for example, 10, 11, 12, 16, 17 and 19 to 22 all go to the
                // SyncController.
                instance.listeners = new ConcurrentHashMap<>();
                ResourceEventHandler resourceEventHandler = new ResourceEventHandler(adListener);
                instance.listeners.put(3, resourceEventHandler);
                instance.listeners.put(2, resourceEventHandler);
                AdEventHandler adEventHandler = new AdEventHandler(context, campaign, adListener);
                instance.listeners.put(4, adEventHandler);
                instance.listeners.put(5, adEventHandler);
                instance.listeners.put(6, adEventHandler);
                EventHandler2 eventHandler2 = new EventHandler2(adListener);
                instance.listeners.put(7, eventHandler2);
                instance.listeners.put(8, eventHandler2);
                instance.listeners.put(9, eventHandler2);
                SyncController syncController = new SyncController(adListener);
                instance.listeners.put(10, syncController);
                instance.listeners.put(11, syncController);
                instance.listeners.put(12, syncController);
                instance.listeners.put(16, syncController);
                instance.listeners.put(17, syncController);
                instance.listeners.put(19, syncController);
                instance.listeners.put(20, syncController);
                instance.listeners.put(21, syncController);
                instance.listeners.put(22, syncController);
                LifecycleEventHandler lifecycleEventHandler = new LifecycleEventHandler(adListener);
                instance.listeners.put(13, lifecycleEventHandler);
                instance.listeners.put(14, lifecycleEventHandler);
                instance.listeners.put(18, lifecycleEventHandler);
                ConfigEventHandler configEventHandler = new ConfigEventHandler(adListener);
                instance.listeners.put(15, configEventHandler);
            }
            // Event 10 is dispatched only after the map is filled, so it reaches the
            // SyncController just registered.
            instance.dispatch(10, null);
            if (CacheManager.instance == null) {
                synchronized (CacheManager.class) {
                    if (CacheManager.instance == null) {
                        CacheManager.instance = new CacheManager();
                    }
                }
            }
            CacheManager cacheManager = CacheManager.instance;
            CacheManager.CacheKey cacheKey = new CacheManager.CacheKey();
            // Stores the init time in CacheManager under a decoded key.
            cacheKey.key = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            cacheManager.cache.put(cacheKey, System.currentTimeMillis());
            // Sets the send counter to zero before reporting a count of zero.
            StatsReporter.sendCount.set(0);
            StatsReporter.reportCount(0);
            // The labelled block lets the deferred path break out and skip the immediate start
            // below.
            start:
            {
                // When paused is set, the Activity search is skipped and init goes straight to the
                // immediate start.
                if (!eventHandler.paused.get()) {
                    String version = SdkConstants.version;
                    // Find the hosting Activity; an Application or Service context has none
                    Activity activity = null;
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                    } else if (!(context instanceof Application) && !(context instanceof Service)) {
                        // Unwraps nested ContextWrappers until an Activity turns up or the base is
                        // no longer a wrapper. Example: a ContextThemeWrapper around an Activity
                        // yields the Activity after one step.
                        while (baseContext instanceof ContextWrapper) {
                            baseContext = ((ContextWrapper) baseContext).getBaseContext();
                            if (baseContext instanceof Activity) {
                                activity = (Activity) baseContext;
                                break;
                            }
                        }
                    }
                    if (activity == null) {
                        // No Activity yet: defer the start until one comes to the foreground
                        ActivityLifecycleTracker tracker = ActivityLifecycleTracker.getInstance();
                        StartAction startAction = new StartAction(eventHandler, context, campaign);
                        // The StartAction is saved as the foreground listener, so the tracker can
                        // finish the start once an Activity appears.
                        tracker.foregroundListener.set(startAction);
                        ActivityLifecycleTracker tracker2 = ActivityLifecycleTracker.getInstance();
                        Application application = (Application) context.getApplicationContext();
                        // getAndSet registers the lifecycle callbacks at most once per process,
                        // however many times init runs or takes either branch.
                        if (!tracker2.started.getAndSet(true)) {
                            application.registerActivityLifecycleCallbacks(tracker2);
                        }
                        break start;
                    }
                }
                ActivityLifecycleTracker tracker = ActivityLifecycleTracker.getInstance();
                Application application2 = (Application) context.getApplicationContext();
                if (!tracker.started.getAndSet(true)) {
                    application2.registerActivityLifecycleCallbacks(tracker);
                }
                Log.d("", AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                // Immediate start: a request is built from the campaign and passed to RetrySender
                // with the EventHandler as its callback.
                RetrySender.createInstance(context, EventHandler.buildRequest(campaign), eventHandler);
            }
        }
    }

    /**
     * Writes two debug lines built from decoded text, the event name and the parameter map, then
     * passes the name and map unchanged to EventTracker.
     */
    public static void trackEvent(String str, LinkedHashMap<String, Object> linkedHashMap) {
        String xorDecrypt = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        StringBuilder stringBuilder = new StringBuilder();
        d_2.w(new byte[]{}, new byte[]{}, stringBuilder, 1);
        h_2.o(new byte[]{}, new byte[]{}, stringBuilder, str);
        Log.d(xorDecrypt, stringBuilder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(linkedHashMap).toString());
        String xorDecrypt2 = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        StringBuilder stringBuilder2 = new StringBuilder();
        h_2.o(new byte[]{}, new byte[]{}, stringBuilder2, str);
        Log.d(xorDecrypt2, stringBuilder2.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(linkedHashMap).toString());
        EventTracker.track(str, linkedHashMap);
    }

    public static void requestAd(final Record record) {
        ReportHelper reportHelper;
        // The ReportHelper is created lazily under the class lock, which is taken on every call
        // rather than double-checked.
        synchronized (ReportHelper.class) {
            if (ReportHelper.instance == null) {
                ReportHelper.instance = new ReportHelper();
            }
            reportHelper = ReportHelper.instance;
        }
        String str = record.label;
        String str2 = record.tag;
        int i = record.count;
        int i2 = record.rank;
        int i3 = record.score;
        Analytics.track(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), str);
        Request request = new Request();
        // The request starts with a copy of a fresh ParamMap's entries as its parameters.
        ParamMap paramMap = new ParamMap(0);
        request.params = new HashMap<>();
        request.params.putAll(paramMap);
        // The Record fields are copied across under different names: label to tag, count to level,
        // tag to text, rank to count and score to type.
        DeviceInfoPayload payload = new DeviceInfoPayload();
        payload.tag = str;
        payload.level = i;
        payload.text = str2;
        payload.count = i2;
        payload.type = i3;
        payload.eventParams = new EventParams(0);
        // The response goes to a ResponseParser bound to the shared ReportHelper and the record
        // label.
        ResponseParser responseParser = new ResponseParser(reportHelper, str);
        JsonRequest jsonRequest = new JsonRequest();
        String baseUrl = ApiConstants.defaultValue;
        // Posts the JSON to the default base URL joined with the report path.
        jsonRequest.requestJson(ApiConstants.defaultValue + ApiConstants.reportPath, request, payload, responseParser);
    }

    /**
     * A null or empty id does nothing, as does an id with no registered controller. The WebView
     * work means this must run on the main thread, as the annotation states.
     */
    @UiThread
    public static void destroyAd(String str) {
        if (!TextUtils.isEmpty(str)) {
            WebViewManager instance = WebViewManager.getInstance();
            WebViewController webViewController = (WebViewController) instance.webViews.get(str);
            if (webViewController != null) {
                // The entry is removed before the destroy call, so a later lookup can never return
                // a controller whose WebView is already gone.
                instance.webViews.remove(str);
                webViewController.destroyWebView();
            }
        }
    }
}
