/*
 * Holds a static instance slot and a thread-safe map from string keys to arbitrary objects.
 */
package app.ads8;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheRegistry {
    public static CacheRegistry instance;
    public ConcurrentHashMap<String, Object> cache = new ConcurrentHashMap<String, Object>();
}
