/*
 * Holds a SyncList built with argument 5, plus a static instance slot.
 */
package app.ads8;

import app.dispatch.SyncList;

public final class CacheHolder {
    public static CacheHolder instance;
    public SyncList cache = null;

    public CacheHolder() {
        cache = new SyncList(5);
    }
}
