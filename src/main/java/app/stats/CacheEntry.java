package app.stats;

import org.json.JSONArray;

/**
 * What the SDK records per page id in ResponseHandler's map (app.ads8.WebViewController on a page
 * load, EventRecorder on each page event): the id, the first and last event times and the event
 * values in order.
 */
public class CacheEntry {
    public String key;
    public long firstTime;
    public long lastTime;
    public JSONArray values;
}
