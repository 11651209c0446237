package app.analytics;

import java.util.HashMap;
import java.util.Map;

import app.model.Links;
import tracking.EventTracker;

/**
 * The SDK's event sink: a named event with its parameters, or a link record (host = the event, scheme / path /
 * query = its values; name / value / extra in MessageRouter's form), each sent as a tracked event (EventTracker).
 */
public final class DataSink {

    private DataSink() {
    }

    public static void send(String event, Map params) {
        EventTracker.track(event, params == null ? new HashMap<String, Object>() : new HashMap<String, Object>(params));
    }

    public static void sendEvent(String event, Map params) {
        send(event, params);
    }

    public static void send(Links link) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("scheme", link.scheme);
        params.put("path", link.path);
        params.put("query", link.query);
        EventTracker.track(link.host, params);
    }

    public static void sendLink(Links link) {
        send(link);
    }

    public static void record(Links link) {
        send(link);
    }

    public static void write(Links record) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("value", record.value);
        params.put("extra", record.extra);
        EventTracker.track(record.name, params);
    }
}
