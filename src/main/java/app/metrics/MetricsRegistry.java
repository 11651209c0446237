package app.metrics;

import java.util.LinkedHashMap;

/**
 * Records live here until report() removes them, so every event of one request id updates the same
 * record.
 */
public final class MetricsRegistry {
    public static boolean enabled = true;
    public static LinkedHashMap<java.lang.String, app.metrics.RequestTiming> requests = new LinkedHashMap<>();

    /**
     * Returns the timing record for the given request id, creating and storing one if absent.
     */
    public static final app.metrics.RequestTiming getOrCreate(java.lang.String id) {
        if (requests.containsKey(id)) {
            return requests.get(id);
        }
        app.metrics.RequestTiming timing = new app.metrics.RequestTiming();
        // A later lookup with the same id returns this stored instance rather than a new one.
        requests.put(id, timing);
        return timing;
    }
}
