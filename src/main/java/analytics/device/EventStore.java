package analytics.device;

import org.json.JSONObject;

import java.util.ArrayList;

import app.remote.ConfigItem;

/**
 * The SDK's log reports waiting to be sent (app.config2.LrReporter queues them here): each with the
 * config item it is about, its JSON body, its report type, the tries it has left and when it was
 * made. The oldest reports go first once more than MAX_EVENTS wait.
 */
public final class EventStore {
    public static final int MAX_EVENTS = 500;

    public static EventStore instance;

    public final ArrayList<Event> events = new ArrayList<>();

    public synchronized void insertEvent(ConfigItem label, JSONObject body, String type, int retryLimit, long time) {
        events.add(new Event(label, body, type, retryLimit, time));
        while (events.size() > MAX_EVENTS) {
            events.remove(0);
        }
    }

    /** One waiting report. */
    public static final class Event {
        public final ConfigItem label;
        public final JSONObject body;
        public final String type;
        public int retriesLeft;
        public final long time;

        public Event(ConfigItem label, JSONObject body, String type, int retriesLeft, long time) {
            this.label = label;
            this.body = body;
            this.type = type;
            this.retriesLeft = retriesLeft;
            this.time = time;
        }
    }
}
