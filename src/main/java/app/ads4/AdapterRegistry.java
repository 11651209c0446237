/*
 * Keeps one ad adapter per integer type key, builds it on first request and reuses it afterwards.
 * InstanceHolder supplies a single process-wide registry. Lookup and creation both run under lock,
 * so two threads asking for the same type get the same adapter.
 */
package app.ads4;

import java.util.concurrent.ConcurrentHashMap;

import ads.AdRequest2;
import app.crypto.AppUtils;

public final class AdapterRegistry {
    public static final int defaultType;
    public final ConcurrentHashMap handlers;
    public final Object lock;

    static {
        defaultType = 0;
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    }

    public AdapterRegistry() {
        this.handlers = new ConcurrentHashMap();
        this.lock = new Object();
    }

    /**
     * Returns the cached adapter or null, and never creates one.
     */
    public final BaseAdAdapter getHandler(final int i) {
        synchronized (this.lock) {
            return (BaseAdAdapter)this.handlers.get(i);
        }
    }

    /**
     * Only types 3 and 10 can be built. For any other uncached type the method stores nothing and
     * returns null, since baseAdapter3 is null on that path. The AdRequest2 from the first call
     * for a type is the one the adapter is built with, and requests on later calls are ignored.
     */
    public final BaseAdAdapter getOrCreateHandler(final int i, final AdRequest2 adRequest2) {
        synchronized (this.lock) {
            final BaseAdAdapter baseAdapter3 = (BaseAdAdapter)this.handlers.get(i);
            if (baseAdapter3 != null) {
                return baseAdapter3;
            }
            int n = 0;
            BaseAdAdapter baseAdapter2 = null;
            Label_0079:
            {
                if (i == 3) {
                    baseAdapter2 = new NativeAdAdapter(adRequest2);
                    n = 3;
                }
                else {
                    if (i != 10) {
                        break Label_0079;
                    }
                    baseAdapter2 = new MaxNativeAdHandler(adRequest2);
                    n = 10;
                }
                // Here n always equals i, so the next call with the same type finds this entry.
                this.handlers.put(n, baseAdapter2);
                return baseAdapter2;
            }
            return baseAdapter3;
        }
    }

    public static final class InstanceHolder {
        public static final AdapterRegistry INSTANCE = new AdapterRegistry();
    }
}
