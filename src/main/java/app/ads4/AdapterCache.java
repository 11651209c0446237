/*
 * Keeps at most one ad adapter per integer ad type in a map on a single shared instance, which the
 * holder class builds on first use. getOrCreateAdapter returns the stored adapter for a type. On a
 * miss it builds a rewarded-video adapter for type 3 or a multi-placement adapter for type 10,
 * passes in the current owner callback, and stores it. Any other type returns null and stores
 * nothing.
 */
package app.ads4;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

import ads.AdRequest2;
import app.crypto.AppUtils;

public final class AdapterCache {
    public static final String label = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public final ConcurrentHashMap adapters = new ConcurrentHashMap();
    /**
     * Held weakly. If the owner is unset or already collected, a newly built adapter receives null
     * as its callback.
     */
    public WeakReference<AdEventCallback> owner = new WeakReference<>(null);
    public final Object lock = new Object();

    public static final class InstanceHolder {
        public static final AdapterCache INSTANCE = new AdapterCache();
    }

    public final BaseAdAdapter getAdapter(int type) {
        BaseAdAdapter baseAdAdapter;
        synchronized (this.lock) {
            baseAdAdapter = (BaseAdAdapter) this.adapters.get(type);
        }
        return baseAdAdapter;
    }

    public final BaseAdAdapter getOrCreateAdapter(int type, AdRequest2 request) {
        // The lookup, construction and put share one synchronized block, so two threads asking for
        // the same new type cannot each build and store their own adapter.
        synchronized (this.lock) {
            BaseAdAdapter baseAdAdapter = (BaseAdAdapter) this.adapters.get(type);
            if (baseAdAdapter != null) {
                return baseAdAdapter;
            }
            if (type == 3) {
                baseAdAdapter = new RewardedVideoAdapter(request, this.owner.get());
            } else if (type == 10) {
                baseAdAdapter = new MultiPlacementAdapter(request, this.owner.get());
            } else {
                return baseAdAdapter;
            }
            this.adapters.put(type, baseAdAdapter);
            return baseAdAdapter;
        }
    }
}
