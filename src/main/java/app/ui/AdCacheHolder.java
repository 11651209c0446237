package app.ui;

import java.lang.ref.SoftReference;

import app.callback2.JsonSource;
import app.callback2.SessionStore;
import app.callback2.StringCallback;
import app.callback2.ViewCallback;

/**
 * Singleton holding objects through soft references, so the garbage collector
 * may clear them under memory pressure.
 */
public final class AdCacheHolder {

    public static AdCacheHolder instance;

    public SoftReference<SessionStore> slotE;
    public SoftReference<ViewCallback> slotA;
    public SoftReference<JsonSource> slotG;
    public SoftReference<StringCallback> slotB;

    public static synchronized AdCacheHolder getInstance() {
        if (instance == null) {
            instance = new AdCacheHolder();
        }
        return instance;
    }

    /**
     * Returns the object in this slot, or {@code null} if the slot is unset or
     * the soft reference was cleared.
     */
    public final ViewCallback getSlotA() {
        SoftReference<ViewCallback> ref = slotA;
        return ref == null ? null : ref.get();
    }

    /**
     * Returns the object in this slot, or {@code null} if the slot is unset or
     * the soft reference was cleared.
     */
    public final SessionStore getSlotE() {
        SoftReference<SessionStore> ref = slotE;
        return ref == null ? null : ref.get();
    }
}
