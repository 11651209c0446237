// Stand-in for the AppsFlyer attribution SDK (not served by the registry). It keeps the settings, an install
// UID and the logged events locally and sends nothing: there is no attribution server here. start/logEvent
// succeed once the SDK is initialised with a key (the event is recorded), and fail with code 41 otherwise.
// Conversion data and deep links arrive only when a test hands them in (deliverConversionData, deliverDeepLink).
package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;

import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    /** One logged event: its name and values. */
    public static final class LoggedEvent {
        public final String name;
        public final Map<String, Object> values;

        LoggedEvent(String name, Map<String, Object> values) {
            this.name = name;
            this.values = values;
        }
    }

    private String devKey;
    private AppsFlyerConversionListener conversionListener;
    private DeepLinkListener deepLinkListener;
    private boolean started;
    private boolean debugLog;
    private int minTimeBetweenSessions;
    private String hostPrefix;
    private String host;
    private final List<LoggedEvent> events = Collections.synchronizedList(new ArrayList<LoggedEvent>());

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public synchronized AppsFlyerLib init(String key, AppsFlyerConversionListener listener, Context context) {
        this.devKey = key;
        this.conversionListener = listener;
        return this;
    }

    public synchronized void start(Context context, String key, AppsFlyerRequestListener listener) {
        if (key != null && !key.isEmpty()) {
            devKey = key;
        }
        if (devKey == null || devKey.isEmpty()) {
            if (listener != null) {
                listener.onError(41, "No dev key");
            }
            return;
        }
        started = true;
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues, AppsFlyerRequestListener listener) {
        if (devKey == null || devKey.isEmpty()) {
            if (listener != null) {
                listener.onError(41, "No dev key");
            }
            return;
        }
        Map<String, Object> values = eventValues == null ? new HashMap<String, Object>() : new HashMap<>(eventValues);
        events.add(new LoggedEvent(eventName, values));
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public void setHost(String hostPrefix, String host) {
        this.hostPrefix = hostPrefix;
        this.host = host;
    }

    public void setDebugLog(boolean debugLog) {
        this.debugLog = debugLog;
    }

    public void setMinTimeBetweenSessions(int seconds) {
        this.minTimeBetweenSessions = seconds;
    }

    public void subscribeForDeepLink(DeepLinkListener listener) {
        this.deepLinkListener = listener;
    }

    /** The install UID: made once and kept in the app's preferences. */
    public String getAppsFlyerUID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE);
        String uid = prefs.getString("AF_INSTALLATION", null);
        if (uid == null) {
            uid = System.currentTimeMillis() + "-" + Math.abs(UUID.randomUUID().getMostSignificantBits());
            prefs.edit().putString("AF_INSTALLATION", uid).apply();
        }
        return uid;
    }

    public boolean isStarted() {
        return started;
    }

    public List<LoggedEvent> getLoggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    /** Hands conversion data to the listener given to init (as the attribution server would). */
    public void deliverConversionData(Map<String, Object> conversionData) {
        AppsFlyerConversionListener listener = conversionListener;
        if (listener != null) {
            listener.onConversionDataSuccess(conversionData);
        }
    }

    /** Hands a deep-link result to the subscribed listener. */
    public void deliverDeepLink(DeepLinkResult result) {
        DeepLinkListener listener = deepLinkListener;
        if (listener != null) {
            listener.onDeepLinking(result);
        }
    }
}
