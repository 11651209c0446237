/*
 * Holds one lazily created registry with two concurrent maps, one indexed by key and one by name.
 */
package app.ads5;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheRegistry {

    public static CacheRegistry instance;
    public ConcurrentHashMap entriesByKey = new ConcurrentHashMap();
    public ConcurrentHashMap entriesByName = new ConcurrentHashMap();

    public static final class Holder {}

    /**
     * Synchronized so that concurrent first callers share one created instance.
     */
    public static synchronized CacheRegistry getInstance() {
        if (instance == null) {
            instance = new CacheRegistry();
        }
        return instance;
    }
}
