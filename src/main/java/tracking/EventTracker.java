package tracking;

import java.util.HashMap;

import org.json.JSONObject;

import app.ads4.JsonUtils;
import app.config2.LrReporter;

/**
 * Sends a named analytics event with its parameters to the log reporter.
 */
public final class EventTracker {

    private EventTracker() {
    }

    /**
     * Builds the event's JSON from its name and parameters and sends it; nothing is sent when the
     * JSON can't be built.
     */
    public static void track(String event, HashMap<String, Object> params) {
        JSONObject data = JsonUtils.buildJson(event, params);
        if (data != null) {
            LrReporter.send(null, data);
        }
    }

    /** The same for parameter maps typed by their values (the SDK's String-valued event maps). */
    public static void track(String event, java.util.Map<String, ?> params) {
        track(event, params == null ? null : new HashMap<String, Object>(params));
    }
}
