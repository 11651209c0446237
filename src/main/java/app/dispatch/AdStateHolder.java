/*
 * Holds per-session ad state: a counter, a context, a concurrent cache of TimingStats, a
 * read-write lock and the owning StateListener. findActiveAd scans the cache for an entry that has
 * started.
 */
package app.dispatch;

import android.content.Context;

import app.util.EmptyUtils;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class AdStateHolder {
    public AtomicInteger counter = new AtomicInteger(0);
    public Context context;
    public ConcurrentHashMap cache = new ConcurrentHashMap<>();
    public ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public StateListener owner;
    public String userId = "";

    public AdStateHolder(StateListener callback, CacheHolder dataProvider) {
        new WeakReference<>(dataProvider);
        this.owner = callback;
    }

    // Returns the last cached entry whose start time is set
    public final TimingStats findActiveAd() {
        if (EmptyUtils.isEmptyMap(this.cache)) {
            return null;
        }
        TimingStats found = null;
        // ConcurrentHashMap gives no defined order over its values, so with several started
        // entries the one returned is not predictable; entries with startTime 0 or less are passed
        // over.
        for (TimingStats stats : (Collection<TimingStats>) this.cache.values()) {
            if (stats.startTime > 0L) {
                found = stats;
            }
        }
        return found;
    }

    public interface StateListener {
    }
}
