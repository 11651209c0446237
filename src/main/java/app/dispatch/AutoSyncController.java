package app.dispatch;

/** Keeps the timing rules of the synced offers (AdCacheManager): their cache holder. */
public final class AutoSyncController {
    public final CacheHolder cacheHolder = new CacheHolder();
}
