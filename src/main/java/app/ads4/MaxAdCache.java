/*
 * Maps ad responses to loaded MaxAd objects under a read-write lock, so lookups can run together
 * while puts and removes take the write lock. Alongside the map it keeps a SyncList of keys: putAd
 * adds each key to it once and removeAd removes the key. The list is updated outside the lock.
 */
package app.ads4;

import com.applovin.mediation.MaxAd;

import ads.AdResponse;
import app.dispatch.SyncList;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class MaxAdCache {

    public HashMap<AdResponse, MaxAd> ads;

    public ReentrantReadWriteLock lock;

    public SyncList recentKeys;

    public MaxAdCache() {
        this.ads = new HashMap<>();
        this.lock = new ReentrantReadWriteLock();
        this.recentKeys = new SyncList(5);
    }

    /**
     * Retrieves a cached ad.
     */
    public final MaxAd getAd(AdResponse adResponse) {
        if (adResponse == null) {
            return null;
        }
        lock.readLock().lock();
        MaxAd ad = ads.get(adResponse);
        lock.readLock().unlock();
        return ad;
    }

    /**
     * Stores an ad in the cache.
     */
    public final void putAd(AdResponse adResponse, MaxAd ad) {
        if (adResponse == null || ad == null) {
            return;
        }
        // The contains check keeps a key from appearing twice in recentKeys when the same response
        // is stored again; the map put then replaces the earlier ad.
        if (!recentKeys.contains2(adResponse)) {
            recentKeys.add2(adResponse);
        }
        lock.writeLock().lock();
        ads.put(adResponse, ad);
        lock.writeLock().unlock();
    }

    /**
     * Removes an ad from the cache.
     */
    public final void removeAd(AdResponse adResponse) {
        if (adResponse == null) {
            return;
        }
        recentKeys.remove2(adResponse);
        lock.writeLock().lock();
        ads.remove(adResponse);
        lock.writeLock().unlock();
    }
}
