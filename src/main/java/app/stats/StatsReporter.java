package app.stats;

import java.util.Map;

import org.json.JSONObject;

import tracking.EventTracker;

/** Reports the SDK's stats events (app.dispatch.StatsUploader) as tracked events. */
public final class StatsReporter {

    private StatsReporter() {
    }

    /** Tracks the event with its parameters. */
    public static void report(String event, Map<String, ?> params) {
        EventTracker.track(event, params);
    }

    /** The parameters as one JSON text. */
    public static Object encode(Map<String, ?> params) {
        return new JSONObject(params).toString();
    }
}
