package app.cache;

/**
 * The counters kept per key in app.context.ResponseHandler's map: how often, from which offset,
 * for how long, and the data not yet reported (cleared once buildJsonArray has reported it).
 */
public final class CacheEntry {
    public int count;
    public long offset;
    public long duration;
    public String pendingData;
}
