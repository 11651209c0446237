/*
 * Wraps the AppsFlyer SDK as an AttributionProvider. stop does the one-time SDK setup (host, debug
 * logging, deep-link and conversion listeners, UID lookup), and start calls it first when setup
 * has not run, then opens the SDK session with a RequestListener. state records progress (0 idle,
 * 1 starting, 2 enabled, 3 failed), and successful flips to true on a successful start, which also
 * drains AppsFlyerTracker's pending event queue. setPushToken either dispatches its event at once
 * or parks it in that queue. DeepLinkHandler turns found deep links into an AnalyticsEvent for the
 * TrackerManager listener, while ConversionListener merges conversion data into a cached
 * attribution in ConfigStore, hands a report to ReportDispatcher and notifies the same listener.
 */
package app.attribution;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.device.ParamMap;
import app.config.ConfigStore;
import app.context.AppState;
import app.context.TraceLogger;
import app.context.WorkExecutors;
import app.crypto.AppUtils;
import app.config4.ReportDispatcher;
import analytics.AnalyticsEvent;
import app.log.JsonPayload;
import app.config2.LrReporter;
import app.attribution.config.SdkConfig;
import app.util.EmptyUtils;

/**
 * AppsFlyer tracker implementation.
 */
public final class AppsFlyerTracker2 implements AttributionProvider {

    public static final String TAG = AppsFlyerTracker2.class.getSimpleName();

    // Configuration keys
    public static final String NETWORK_KEY = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    /**
     * These keys and NETWORK_KEY above are looked up in the conversion data map by
     * onConversionDataSuccess; SOURCE_KEY also names the source entry built in setPushToken.
     */
    public static final String TRACKER_NAME_KEY = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static final String CAMPAIGN_KEY = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static final String SOURCE_KEY = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static final String CLICK_LABEL_KEY = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    /**
     * Every use casts this to TrackerManager, so a non-null value that is not a TrackerManager
     * makes the listener callbacks throw ClassCastException.
     */
    public final AttributionData callback;
    /**
     * Set to true by RequestListener.onSuccess and never cleared here; setPushToken uses it to
     * choose between immediate dispatch and the pending queue.
     */
    public final AtomicBoolean successful = new AtomicBoolean(false);
    /**
     * Holds 0 before any start, 1 once start gets past its early returns, 2 after
     * RequestListener.onSuccess and 3 after onError; isEnabled reports only the value 2.
     */
    public final AtomicInteger state = new AtomicInteger(0);
    /**
     * Guards the one-time SDK setup in stop, so setup runs at most once per instance.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Held weakly so the tracker does not keep the context alive; start compares it against the
     * incoming context to skip repeated calls.
     */
    public WeakReference<Context> contextRef = new WeakReference<>(null);
    /**
     * Reset by both stop and start, so the elapsed times logged in ConversionListener are measured
     * from whichever of them ran last.
     */
    public long startTime = 0L;
    /**
     * Filled by stop right after SDK init and later copied into the attribution's adid.
     */
    public AtomicReference<String> appsFlyerUid = new AtomicReference<>(null);

    public AppsFlyerTracker2(AttributionData callback) {
        this.callback = callback;
    }

    /**
     * Probes for an SDK class by reflection; on ClassNotFoundException it logs the message and
     * returns false, and start, stop and setPushToken then return without doing anything.
     */
    public final boolean isSdkAvailable() {
        try {
            Class.forName(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return true;
        } catch (ClassNotFoundException e) {
            Log.e(TAG, e.getMessage());
            return false;
        }
    }

    /**
     * Starts the SDK session; the outcome arrives asynchronously in RequestListener, which moves
     * state to 2 or 3.
     */
    @Override
    public final synchronized void start(Context context, SdkConfig init) {
        if (!isSdkAvailable()) {
            return;
        }
        if (context == null) {
            return;
        }
        // A missing app key is logged and aborts before any state is touched.
        if (TextUtils.isEmpty(init.appKey)) {
            Log.e(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        }

        // Ensure we've called stop first.
        if (initialized.get() == false) {
            // stop performs the SDK setup despite its name; calling it here means a start without
            // a prior stop still registers the listeners and reads the UID.
            stop(context, init);
        }

        // Already enabled, we can ignore.
        if (state.get() == 2 && contextRef.get() != null) {
            return;
        }

        // Started, we can ignore.
        if (state.getAndSet(1) == 1 && contextRef.get() == context) {
            return;
        }

        // Reached when neither early return fired. getAndSet above has already stored 1, so after
        // an error (state 3), or with state 2 but a collected context, the call lands here and
        // restarts the SDK with the new context.
        contextRef = new WeakReference<>(context);
        Log.d(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        LrReporter.send(null,
                JsonPayload.buildPayload(null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                        new HashMap<String, Object>() {{
                            put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), init.appKey);
                        }}
                ));
        TraceLogger.logTraceDetailed(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null, null, null);

        // Restarts the clock used for the conversion callbacks' elapsed times.
        startTime = System.currentTimeMillis();

        // The application key comes from the config; the new RequestListener reports the result
        // back into this instance's state.
        AppsFlyerLib.getInstance().start(context, init.appKey, new RequestListener());

        TraceLogger.logTraceDetailed(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null, null, null);
    }

    /**
     * Does the one-time SDK configuration and listener registration; it needs a non-empty app key
     * and a non-null context, whose application context is used.
     */
    @Override
    public final synchronized void stop(Context context, SdkConfig init) {
        if (!isSdkAvailable()) {
            return;
        }
        if (TextUtils.isEmpty(init.appKey)) {
            Log.e(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        }

        // Only the first call gets past this; later calls return at once, so these settings,
        // listeners and the UID are applied once per instance.
        if (initialized.getAndSet(true)) {
            return;
        }

        startTime = System.currentTimeMillis();
        AppsFlyerLib af = AppsFlyerLib.getInstance();
        af.setHost("", AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        // Debug logging is on and the minimum time between sessions is zero.
        af.setDebugLog(true);
        af.setMinTimeBetweenSessions(0);
        // Both listeners are registered before init, so they are in place before any session is
        // started.
        af.subscribeForDeepLink(new DeepLinkHandler());
        af.init(init.appKey, new ConversionListener(), context.getApplicationContext());

        // Read after init and kept for ConversionListener, which reports it as the attribution's
        // adid.
        String uid = af.getAppsFlyerUID(context.getApplicationContext());
        appsFlyerUid.set(uid);
    }

    /**
     * Does nothing for this provider.
     */
    @Override
    public final void flush() {

    }

    /**
     * Builds a push-token event from stored config values, the token and the session language,
     * then either runs it now through an AppsFlyerRetry task or queues it in AppsFlyerTracker's
     * pendingQueue.
     */
    @Override
    public final void setPushToken(String token) {
        if (!isSdkAvailable()) {
            return;
        }
        TraceLogger.logTraceDetailed(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null, null, null);

        Map<String, Object> map = new HashMap<>();
        String u = ConfigStore.Holder.INSTANCE.getValue(String.class, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        // Missing string values are stored as empty strings, so these two entries are present in
        // every request.
        map.put(SOURCE_KEY, u == null ? "" : u);
        String c = ConfigStore.Holder.INSTANCE.getValue(String.class, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        map.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), c != null ? c : "");
        // An absent integer value leaves its entry out of the map; a null token and an empty
        // language are skipped the same way.
        Integer source = ConfigStore.Holder.INSTANCE.getValue(int.class, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        if (source != null) {
            map.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), source);
        }
        if (token != null) {
            map.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), token);
        }
        String lan = AppState.getSessionConfig().language.get();
        if (!TextUtils.isEmpty(lan)) {
            map.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), lan);
        }

        // Uses AppsFlyerTracker's request type so that it can share that tracker's pendingQueue
        // and retry task.
        AppsFlyerTracker.EventRequest request = new AppsFlyerTracker.EventRequest();
        request.eventName = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        request.setParams(map);

        Context context = AppState.getApplication();
        // Before the first successful start, with an application available, the request runs right
        // away starting at attempt 0. Otherwise, including when no application is available, it
        // waits in pendingQueue.
        if (!successful.get() && context != null) {
            AppsFlyerTracker tracker = AppsFlyerTracker.getInstance();
            Context applicationContext = context.getApplicationContext();
            WorkExecutors.execute(tracker.new AppsFlyerRetry(applicationContext, request, 0));
        } else {
            AppsFlyerTracker.getInstance().pendingQueue.add(request);
        }
        TraceLogger.logTraceDetailed(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null, null, null);
    }

    /**
     * True only after a successful start; a failed start (state 3) or a start still in progress
     * (state 1) both report false.
     */
    @Override
    public final boolean isEnabled() {
        return state.get() == 2;
    }

    @Override
    public final void pause() {

    }

    /**
     * Receives the result of AppsFlyerLib.start, updates state and the manager's listener, and on
     * success flushes queued events.
     */
    public final class RequestListener implements AppsFlyerRequestListener {

        @Override
        public final void onSuccess() {
            Log.d(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            // A null argument tells the manager the start did not fail.
            state.set(2);
            if (callback != null) {
                ((TrackerManager) callback).notifyListener(null);
            }
            LrReporter.send(null, JsonPayload.buildPayload(null,
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                    null));

            // Set before draining, so setPushToken calls made from now on go to pendingQueue
            // rather than straight to dispatch.
            successful.set(true);
            Context context = AppState.getApplication();
            if (context != null) {
                AppsFlyerTracker tracker = AppsFlyerTracker.getInstance();
                Context applicationContext = context.getApplicationContext();
                // poll can return null if another thread empties the queue between the isEmpty
                // check and the poll; continue re-checks isEmpty. Each polled request is submitted
                // to WorkExecutors starting at attempt 0.
                while (!tracker.pendingQueue.isEmpty()) {
                    AppsFlyerTracker.EventRequest request = (AppsFlyerTracker.EventRequest) tracker.pendingQueue.poll();
                    if (request == null) {
                        continue;
                    }
                    WorkExecutors.execute(tracker.new AppsFlyerRetry(applicationContext, request, 0));
                }
            }
        }

        /**
         * Marks the start as failed, passes the SDK's description to the manager and reports it; a
         * later start call will run the SDK start again.
         */
        @Override
        public final void onError(int errorCode, @NonNull String errorDesc) {
            Log.e(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + errorDesc);

            state.set(3);
            if (callback != null) {
                ((TrackerManager) callback).notifyListener(errorDesc);
            }

            LrReporter.send(null, JsonPayload.buildPayload(null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                    new HashMap<String, Object>() {{
                        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                                errorDesc);
                    }}
            ));
        }
    }

    /**
     * Converts an SDK deep-link result into a flat parameter map and delivers it as an
     * AnalyticsEvent to the TrackerManager's listener.
     */
    public final class DeepLinkHandler implements DeepLinkListener {
        @Override
        public final void onDeepLinking(@NonNull DeepLinkResult result) {
            Log.d(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + result);

            DeepLinkResult.Status status = result.getStatus();
            // Results that are not FOUND, such as not found or error, produce nothing.
            if (DeepLinkResult.Status.FOUND != status) {
                return;
            }

            DeepLink deepLink = result.getDeepLink();
            if (deepLink == null) {
                return;
            }

            Map<String, Object> deepLinkData = new HashMap<>();

            // The deep-link value is stored even when null or empty, unlike the optional fields
            // below, which are added only when non-empty.
            deepLinkData.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), deepLink.getDeepLinkValue());

            String mediaSource = deepLink.getMediaSource();
            if (!EmptyUtils.isEmptyCharSequence(mediaSource)) {
                deepLinkData.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), mediaSource);
            }

            String matchType = deepLink.getMatchType();
            if (!EmptyUtils.isEmptyCharSequence(matchType)) {
                deepLinkData.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), matchType);
            }

            String clickHttpReferrer = deepLink.getClickHttpReferrer();
            if (!EmptyUtils.isEmptyCharSequence(clickHttpReferrer)) {
                deepLinkData.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), clickHttpReferrer);
            }

            String campaign = deepLink.getCampaign();
            if (!EmptyUtils.isEmptyCharSequence(campaign)) {
                deepLinkData.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), campaign);
            }

            String campaignId = deepLink.getCampaignId();
            if (!EmptyUtils.isEmptyCharSequence(campaignId)) {
                deepLinkData.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), campaignId);
            }

            Boolean isDeferred = deepLink.isDeferred();
            if (isDeferred != null) {
                deepLinkData.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), isDeferred);
            }

            // Adds the five af_sub values under one base key with the index appended; for example
            // the third value is stored under that key followed by "3", and empty ones are
            // skipped.
            for (int i = 1; i  <= 5; i++) {
                String temp = null;
                switch (i) {
                    case 1:
                        temp = deepLink.getAfSub1();
                        break;
                    case 2:
                        temp = deepLink.getAfSub2();
                        break;
                    case 3:
                        temp = deepLink.getAfSub3();
                        break;
                    case 4:
                        temp = deepLink.getAfSub4();
                        break;
                    case 5:
                        temp = deepLink.getAfSub5();
                        break;
                    default:
                        break;
                }

                if (!EmptyUtils.isEmptyCharSequence(temp)) {
                    deepLinkData.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + i, temp);
                }
            }

            // Deep linking value
            String deepLinkValue = deepLink.getDeepLinkValue();
            // Each query parameter of the deep-link value is copied in under its own name,
            // replacing any entry above with the same key; parse failures are printed and ignored.
            if (!EmptyUtils.isEmptyCharSequence(deepLinkValue)) {
                try {
                    Uri value = Uri.parse(deepLinkValue);
                    if (value != null) {
                        Set<String> names = value.getQueryParameterNames();
                        if (!EmptyUtils.isEmptyCollection(names)) {
                            for (String name : names) {
                                String temp = value.getQueryParameter(name);
                                if (temp == null) {
                                    continue;
                                }
                                deepLinkData.put(name, temp);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            deepLinkData.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), 4);

            // The event is built only when a manager and a live listener exist; its targets array
            // is empty and its params are the map assembled above.
            if (callback != null) {
                TrackerManager manager = (TrackerManager) callback;
                if (!EmptyUtils.isEmptyMap(deepLinkData)) {
                    Log.d(TrackerManager.TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + deepLinkData);

                    if (manager.listener != null && manager.listener.get() != null) {
                        AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder();
                        builder.name = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                        builder.targets = new String[]{};
                        builder.source = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                        builder.params = deepLinkData;
                        AnalyticsEvent event = new AnalyticsEvent(builder);
                        manager.listener.get().onResult(event);
                    }
                }
            }
        }
    }

    /**
     * Handles conversion and attribution callbacks registered by stop through AppsFlyerLib.init.
     */
    public final class ConversionListener implements AppsFlyerConversionListener {

        /**
         * Only reports that the callback fired; the attribution map is not used.
         */
        @Override
        public final void onAppOpenAttribution(Map<String, String> attributionData) {
            LrReporter.send(null, JsonPayload.buildPayload(null,
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null));
        }

        /**
         * Turns the SDK conversion data into an Attribution, merges it with the copy cached in
         * ConfigStore, stores the result and, for a non-zero type, hands it to ReportDispatcher
         * and the listener.
         */
        @Override
        public final void onConversionDataSuccess(Map<String, Object> conversionData) {
            if (EmptyUtils.isEmptyMap(conversionData)) {
                return;
            }

            // Time since the last start or stop; for example startTime 1000 with now 3500 gives
            // 2500 ms.
            long elapsed = System.currentTimeMillis() - startTime;

            String raw = null;
            if (!EmptyUtils.isEmptyMap(conversionData)) {
                try {
                    JSONObject object = new JSONObject();
                    // Entries with null or empty keys are dropped; a JSONException leaves raw
                    // null, which suppresses the raw-data report below and stores null as rawJson.
                    for (Map.Entry<String, Object> entry : conversionData.entrySet()) {
                        if (TextUtils.isEmpty(entry.getKey())) {
                            continue;
                        }
                        object.put(entry.getKey(), entry.getValue());
                    }
                    raw = object.toString();
                } catch (JSONException ignored) {
                    raw = null;
                }
            }

            Log.d(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + elapsed
                    + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + raw);
            try {
                // Failures while building or sending this report are logged and do not stop the
                // attribution processing.
                if (!TextUtils.isEmpty(raw)) {
                    LrReporter.send(null,
                            JsonPayload.buildPayload(null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                                    new ParamMap(raw, 0)
                            ));
                }
            } catch (Exception e) {
                Log.e(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getMessage());
            }

            AttributionData.Attribution info = new AttributionData.Attribution();
            info.adid = appsFlyerUid.get();

            // A missing or non-String value leaves the matching field null.
            Object network = conversionData.get(NETWORK_KEY);
            info.network = network instanceof String ? (String) network : null;

            Object tracker = conversionData.get(TRACKER_NAME_KEY);
            info.trackerName = tracker instanceof String ? (String) tracker : null;

            Object campaign = conversionData.get(CAMPAIGN_KEY);
            info.campaign = campaign instanceof String ? (String) campaign : null;

            Object source = conversionData.get(SOURCE_KEY);
            info.source = source instanceof String ? (String) source : null;

            Object label = conversionData.get(CLICK_LABEL_KEY);
            info.clickLabel = label instanceof String ? (String) label : null;

            info.rawJson = raw;

            // The cached copy is parsed from ConfigStore; when absent or unparsable (null from
            // fromJson) the new data becomes the cache, otherwise update merges the new data into
            // it.
            AttributionData.Attribution cached = AttributionData.Attribution.fromJson(
                    ConfigStore.Holder.INSTANCE.getValue(String.class, AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
            if (cached == null) {
                cached = info;
            } else {
                cached.update(info);
            }

            // The merged attribution, its preferred source and its type are written back so later
            // runs and other components can read them.
            ConfigStore.Holder.INSTANCE.putValue(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), cached.toString());
            ConfigStore.Holder.INSTANCE.putValue(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), cached.getPreferredSource());
            ConfigStore.Holder.INSTANCE.putValue(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), cached.getType());

            if (callback != null) {
                TrackerManager manager = (TrackerManager) callback;
                // A type of 0 skips both the ReportDispatcher hand-off and the listener event, but
                // the closing report below is still sent.
                if (cached.getType() != 0) {
                    // The report fields carry the cached attribution values rather than what their
                    // names suggest: type, preferred source, network, tracker name, campaign,
                    // source, raw JSON, adid and session language.
                    ReportDispatcher.ReportData report = new ReportDispatcher.ReportData();
                    report.sdkVersion = cached.getType();
                    report.deviceId = cached.getPreferredSource();
                    report.osVersion = cached.network;
                    report.brand = cached.trackerName;
                    report.appVersion = cached.campaign;
                    report.model = cached.source;
                    report.country = cached.rawJson;
                    report.sessionId = cached.adid;
                    AppState.getSessionConfig();
                    report.language = AppState.getSessionConfig().language.get();
                    android.support.v4.media.d_2.t(new StringBuilder()
                            .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(report.sdkVersion)
                            .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(report.osVersion)
                            .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(report.model)
                            .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})), report.language, "", false);
                    // The report is parked first and initialized marked, so whichever side later
                    // sees both flags can send it.
                    ReportDispatcher.pendingReport.set(report);
                    ReportDispatcher.initialized.set(true);

                    // The report is sent once, after both flags are set.
                    if (ReportDispatcher.initialized.get() && ReportDispatcher.ready.get()
                            && !ReportDispatcher.inFlight.getAndSet(true)) {
                        // Only reached when ready is also set; inFlight.getAndSet lets exactly one
                        // caller through, so a report is not sent twice even if this callback
                        // repeats. When ready is still false the report waits in pendingReport.
                        Map<String, Object> extra = new HashMap<>();
                        extra.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), report.toString());
                        LrReporter.send(null,
                                JsonPayload.buildPayload(null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                                        extra
                                ));
                        WorkExecutors.execute(new ReportDispatcher.ReportSendTask(0));
                    }

                    if (manager.listener != null && manager.listener.get() != null) {
                        AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder();
                        builder.name = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                        builder.targets = new String[]{};
                        builder.source = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                        String value;
                        try {
                            // The event data is a JSON object holding the merged attribution's
                            // adid, type, preferred source, network, tracker name, campaign and
                            // source.
                            JSONObject object = new JSONObject();
                            object.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), cached.adid);
                            object.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), cached.getType());
                            object.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), cached.getPreferredSource());
                            object.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), cached.network);
                            object.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), cached.trackerName);
                            object.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), cached.campaign);
                            object.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), cached.source);
                            value = object.toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            value = null;
                        }
                        builder.data = value;
                        AnalyticsEvent event = new AnalyticsEvent(builder);

                        manager.listener.get().onResult(event);
                    }
                }
            }
            // Sent for every non-empty conversion callback, whatever the type, with the merged
            // attribution and the elapsed time.
            LrReporter.send(null,
                    JsonPayload.buildPayload(null,
                            AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                            new AttributionParams(cached, elapsed)
                    ));
        }

        /**
         * Logs the failure message with the elapsed time since the last start or stop, then
         * reports the message.
         */
        @Override
        public final void onConversionDataFail(String errorMessage) {
            StringBuilder builder = new StringBuilder();
            android.support.v4.media.session.h_2.o(new byte[]{}, new byte[]{}, builder, errorMessage);
            Log.e(TAG, builder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                    .append(System.currentTimeMillis() - startTime).toString());
            LrReporter.send(null, JsonPayload.buildPayload(null,
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                    new HashMap<String, Object>() {{
                        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                                errorMessage);
                    }}
            ));
        }

        /**
         * Same handling as onConversionDataFail, for attribution failures.
         */
        @Override
        public final void onAttributionFailure(String errorMessage) {
            StringBuilder builder = new StringBuilder();
            android.support.v4.media.session.h_2.o(new byte[]{}, new byte[]{}, builder, errorMessage);
            Log.e(TAG, builder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                    .append(System.currentTimeMillis() - startTime).toString());
            LrReporter.send(null, JsonPayload.buildPayload(null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                    new HashMap<String, Object>() {{
                        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                                errorMessage);
                    }}
            ));
        }
    }
}
