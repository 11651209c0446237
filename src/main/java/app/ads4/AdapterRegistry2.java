/*
 * Keeps one ad adapter per integer type behind a single lock, creating each adapter on its first
 * request and returning the cached one after that; InstanceHolder.INSTANCE provides a shared
 * registry.
 */
package app.ads4;

import java.util.concurrent.ConcurrentHashMap;

import ads.AdRequest2;
import app.crypto.AppUtils;

public final class AdapterRegistry2 {

    public static final int DEFAULT_TYPE;

    public final ConcurrentHashMap<Integer, BaseAdAdapter> adapters = new ConcurrentHashMap<>();
    public final Object lock = new Object();


    public final BaseAdAdapter getAdapter(int adapterType) {
        synchronized (this.lock) {
            return this.adapters.get(adapterType);
        }
    }

    /**
     * Checks the cache first, so the request object is used only when an adapter is created: type
     * 3 yields an OpenMediationInterstitialAdapter, type 10 a MultiPlacementAdapter2, and any
     * other uncached type returns null with nothing stored.
     */
    public final BaseAdAdapter getOrCreateAdapter(int adapterType, AdRequest2 adRequest2) {
        synchronized (this.lock) {
            BaseAdAdapter adapter = this.adapters.get(adapterType);
            if (adapter != null) return adapter;

            // only types 3 and 10 get an adapter
            if (adapterType != 3) {
                if (adapterType != 10) {
                    return adapter;
                }

                adapter = new MultiPlacementAdapter2(adRequest2);

            } else {
                adapter = new OpenMediationInterstitialAdapter(adRequest2);
            }

            this.adapters.put(adapterType, adapter);
            return adapter;
        }
    }


    public static final class InstanceHolder {
        public static final AdapterRegistry2 INSTANCE = new AdapterRegistry2();
    }

    static {
        DEFAULT_TYPE = 0;
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    }
}
