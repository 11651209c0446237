/*
 * Records each event in ResponseHandler's target map. A key gets a CacheEntry the first time it is
 * seen, and each entry holds first and last timestamps plus a JSONArray of every value passed in,
 * in arrival order.
 */
package app.ads8;

import app.context.ResponseHandler;
import app.stats.CacheEntry;

import java.util.Map;

import org.json.JSONArray;

public final class EventRecorder implements CallbackDispatcher.EventListener {
    public final CallbackDispatcher parent;

    public EventRecorder(CallbackDispatcher parent) {
        this.parent = parent;
    }

    @Override
    public void onEvent(String key, String value) {
        ResponseHandler handler = ResponseHandler.getInstance();
        // target is treated as a Map; a missing key gets a fresh entry that holds only the key.
        if (!((Map) handler.target).containsKey(key)) {
            CacheEntry entry = new CacheEntry();
            entry.key = key;
            ((Map) handler.target).put(key, entry);
        }
        // One timestamp read serves both fields, so after the first event firstTime equals
        // lastTime.
        long now = System.currentTimeMillis();
        CacheEntry entry = (CacheEntry) ((Map) handler.target).get(key);
        // The first time is only set once, the last time on every event
        if (entry.firstTime == 0L) {
            entry.firstTime = now;
        }
        entry.lastTime = now;
        JSONArray values = entry.values;
        // The array is created with the first value and later values are appended to it, so
        // duplicate values are kept.
        if (values == null) {
            JSONArray array = new JSONArray();
            array.put(value);
            entry.values = array;
        } else {
            values.put(value);
        }
    }
}
