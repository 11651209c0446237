/*
 * A process-wide cache of name/value entries keyed by integer, reached through Holder.instance,
 * with every lookup and insert guarded by one lock object.
 */
package app.dispatch;

import android.text.TextUtils;

import java.util.HashMap;

public final class EntryCache {
    public Object lock = new Object();
    public HashMap entries = new HashMap<>();

    /**
     * The nested holder creates the single instance on first access to Holder.instance, and class
     * initialization runs that creation once.
     */
    public static final class Holder {
        public static final EntryCache instance = new EntryCache();
    }

    /**
     * Returns the cached entry for key if there is one, ignoring name and value; otherwise stores
     * and returns a new entry, or returns null and stores nothing when either string is null or
     * empty.
     */
    public final Entry getOrCreate(int key, String name, String value) {
        Object syncLock = this.lock;
        Entry created;
        synchronized (syncLock) {
            Entry entry = (Entry) this.entries.get(key);
            if (entry == null) {
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(value)) {
                    return null;
                }

                created = new Entry();
                created.name = name;
                created.value = value;
                this.entries.put(key, created);
                return created;
            }

            return entry;
        }
    }

    public static final class Entry {
        public String name;
        public String value;
    }
}
