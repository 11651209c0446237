/*
 * Keeps at most one ad adapter per integer ad type, building it on the first request and returning
 * that same instance afterwards. Lookup and creation both run under the single lock object, so two
 * threads asking for a new type cannot build two adapters. A shared registry is available through
 * InstanceHolder.
 */
package app.ads4;

import java.util.concurrent.ConcurrentHashMap;

import ads.AdRequest2;
import app.crypto.AppUtils;

public final class AdapterRegistry3 {
    public static final int TYPE_NONE;

    public final ConcurrentHashMap adapters;
    public final Object lock;

    static {
        AppUtils.xorDecrypt(new byte[0], new byte[0]);

        TYPE_NONE = 0;
    }

    public AdapterRegistry3() {
        this.adapters = new ConcurrentHashMap();
        this.lock = new Object();
    }

    public final BaseAdAdapter getAdapter(final int type) {
        synchronized (this.lock) {
            // Returns null when no adapter has been built for this type yet; this method never
            // creates one.
            return (BaseAdAdapter) this.adapters.get(type);
        }
    }

    // Only interstitial (3) and banner (10) adapters are created; other types yield null.
    public final BaseAdAdapter getOrCreateAdapter(final int type, final AdRequest2 adRequest2) {
        synchronized (this.lock) {
            final BaseAdAdapter baseAdAdapter = (BaseAdAdapter) this.adapters.get(type);
            if (baseAdAdapter != null) {
                return baseAdAdapter;
            }
            BaseAdAdapter baseAdAdapter2;
            if (type != 3) {
                if (type != 10) {
                    return baseAdAdapter;
                }
                baseAdAdapter2 = new MaxBannerAdapter(adRequest2);
            } else {
                baseAdAdapter2 = new InterstitialAdapter(adRequest2);
            }
            // Stored before returning so the next call for this type takes the early return above;
            // for example, a second call with type 10 reuses the first MaxBannerAdapter and
            // ignores the new adRequest2.
            this.adapters.put(type, baseAdAdapter2);
            return baseAdAdapter2;
        }
    }

    /**
     * The JVM runs this holder's static initializer on first use, so INSTANCE is created lazily
     * and exactly once without explicit locking.
     */
    public static final class InstanceHolder {
        public static final AdapterRegistry3 INSTANCE;

        static {
            INSTANCE = new AdapterRegistry3();
        }
    }
}
