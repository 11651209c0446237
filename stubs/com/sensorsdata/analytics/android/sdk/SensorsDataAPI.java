// Stand-in for the SensorsData analytics SDK (not served by the registry). It keeps the distinct id, the
// super properties and every tracked event (with the super properties merged in, as the SDK sends them) in
// memory and sends nothing: there is no analytics server here. Tests read the events with getTrackedEvents().
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class SensorsDataAPI {
    private static SensorsDataAPI instance;

    /** One tracked event: its name and its properties. */
    public static final class TrackedEvent {
        public final String name;
        public final JSONObject properties;

        TrackedEvent(String name, JSONObject properties) {
            this.name = name;
            this.properties = properties;
        }
    }

    private final Context context;
    private SAConfigOptions options;
    private String distinctId;
    private final JSONObject superProperties = new JSONObject();
    private final List<TrackedEvent> events = new ArrayList<>();

    private SensorsDataAPI(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static synchronized void startWithConfigOptions(Context context, SAConfigOptions options) {
        SensorsDataAPI api = sharedInstance(context);
        api.options = options;
        if (options != null && options.anonymityId != null && !options.anonymityId.isEmpty()) {
            api.distinctId = options.anonymityId;
        }
    }

    public static synchronized SensorsDataAPI sharedInstance(Context context) {
        if (instance == null) {
            instance = new SensorsDataAPI(context);
        }
        return instance;
    }

    public static synchronized SensorsDataAPI sharedInstance() {
        return sharedInstance(null);
    }

    /** The anonymous id: the configured one, else one made once and kept in the app's preferences. */
    public synchronized String getDistinctId() {
        if (distinctId == null) {
            if (context != null) {
                SharedPreferences prefs = context.getSharedPreferences("com.sensorsdata.analytics.android.sdk", Context.MODE_PRIVATE);
                distinctId = prefs.getString("events_distinct_id", null);
                if (distinctId == null) {
                    distinctId = UUID.randomUUID().toString();
                    prefs.edit().putString("events_distinct_id", distinctId).apply();
                }
            } else {
                distinctId = UUID.randomUUID().toString();
            }
        }
        return distinctId;
    }

    public synchronized void registerSuperProperties(JSONObject properties) {
        if (properties == null) {
            return;
        }
        try {
            for (Iterator<String> it = properties.keys(); it.hasNext(); ) {
                String key = it.next();
                superProperties.put(key, properties.get(key));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public synchronized void track(String eventName, JSONObject properties) {
        JSONObject merged = new JSONObject();
        try {
            for (Iterator<String> it = superProperties.keys(); it.hasNext(); ) {
                String key = it.next();
                merged.put(key, superProperties.get(key));
            }
            if (properties != null) {
                for (Iterator<String> it = properties.keys(); it.hasNext(); ) {
                    String key = it.next();
                    merged.put(key, properties.get(key));
                }
            }
            merged.put("distinct_id", getDistinctId());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        events.add(new TrackedEvent(eventName, merged));
    }

    /** The install event is tracked once per install (kept in the app's preferences). */
    public synchronized void trackInstallation(String eventName, JSONObject properties) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences("com.sensorsdata.analytics.android.sdk", Context.MODE_PRIVATE);
            if (prefs.getBoolean("first_track_installation", false)) {
                return;
            }
            prefs.edit().putBoolean("first_track_installation", true).apply();
        }
        track(eventName, properties);
    }

    public synchronized List<TrackedEvent> getTrackedEvents() {
        return new ArrayList<>(events);
    }
}
