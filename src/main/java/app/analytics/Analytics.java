package app.analytics;

import java.util.HashMap;

import app.config2.LrReporter;
import app.log.JsonPayload;

/**
 * The embedded offer SDK's event reporter: each event goes to the SDK's log reporter
 * (LrReporter) as a payload with its value and detail, as TraceLogger does for trace events.
 */
public final class Analytics {

    private Analytics() {
    }

    public static void track(String event, String value) {
        track(event, value, null);
    }

    public static void track(String event, String value, String detail) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("value", value);
        data.put("detail", detail);
        LrReporter.send(null, JsonPayload.buildPayload(null, event, data));
    }

    /** Reports the result status of an SDK start, with its message. */
    public static void reportResult(int status, String message) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("status", status);
        data.put("message", message);
        LrReporter.send(null, JsonPayload.buildPayload(null, "result", data));
    }
}
