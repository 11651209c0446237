/*
 * Keeps one shared key/value cache in memory, backed by a database table reached through
 * CacheManager, and tells Observable observers when the stored rows have been loaded. init must
 * run first: it sets up the backend and the CacheDatabase singleton, runs a setup statement, then
 * hands a task to WorkExecutors that loads the stored rows into the cache under the write lock.
 * get and getValue read under the read lock. putValue and removeKeys call the backend first and
 * change the cache only when that call returns true, while putIfChanged changes the cache alone.
 * Before init, putValue and removeKeys return at once, so the cache holds only what putIfChanged
 * put there.
 */
package app.config;

import app.context.WorkExecutors;

import android.content.Context;

import app.ui.SdkHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Observable;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.crypto.AppUtils;

/**
 * 配置管理器
 */
public final class ConfigStore extends Observable {
    public static final String TAG = "ConfigStore";

    /**
     * The nested holder class creates the single ConfigStore when it is first touched, because the
     * JVM initializes a class's statics only on first use.
     */
    public static final class InstanceHolder {
        public static ConfigStore instance = new ConfigStore();
    }

    /** The same shared store, under the names most callers use. */
    public static final class Holder {
        /**
         * Both names point at the same object as InstanceHolder.instance and getInstance, so
         * callers share one cache whichever name they use.
         */
        public static final ConfigStore INSTANCE = InstanceHolder.instance;
        public static final ConfigStore instance = INSTANCE;
    }

    public static ConfigStore getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Decoded once when the class loads. groupName is the first argument of every backend call,
     * rowKey is the second argument of queryRows and replaceRows, and tableName is used only by
     * the setup statement in init.
     */
    public static String groupName = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static String tableName = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static String rowKey = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    /**
     * Raw map from key to cached value. HashMap is not thread-safe, so the methods below wrap
     * their access in lock. Rows loaded in init are stored as Strings, while putValue and
     * putIfChanged store whatever object they are given.
     */
    public HashMap cache = new HashMap();
    /**
     * Null until init runs. putValue and removeKeys test for null and do nothing until it is set.
     */
    public CacheManager backend;
    public ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Sends only the keys that are in the cache to the backend, as one array in one call, and
     * drops them from the cache only if that call returns true, so a failed call leaves the cache
     * as it was. For example, with only "a" cached, removeKeys("a", "b") passes ["a"]. If none of
     * the keys are cached, no backend call is made.
     */
    public final void removeKeys(String... keys) {
        if (this.backend == null) {
            return;
        }
        this.lock.writeLock().lock();
        try {
            ArrayList arrayList = new ArrayList();
            int length = keys.length;
            for (int i = 0; i < length; i++) {
                String key = keys[i];
                if (this.cache.containsKey(key)) {
                    arrayList.add(key);
                }
            }
            // An empty batch skips the backend call.
            if (arrayList.size() != 0) {
                CacheManager cacheManager = this.backend;
                String[] strArr2 = (String[]) arrayList.toArray(new String[arrayList.size()]);
                if (cacheManager.insertRows(groupName, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), strArr2)) {
                    for (int i2 = 0; i2 < arrayList.size(); i2++) {
                        this.cache.remove(arrayList.get(i2));
                    }
                }
            }
        } catch (Exception e) {
            SdkHelper.logDebugChunked(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), e);
        }
        this.lock.writeLock().unlock();
    }

    /**
     * Converts through the value's String.valueOf text, and only for String and the primitive
     * class tokens (int.class, long.class and so on). Any other class, including Integer.class,
     * gets the stored object as is. Cached "42" asked as int.class gives Integer 42. Cached "abc"
     * asked as int.class throws NumberFormatException, which is logged, and null comes back. A
     * missing key also gives null. Boolean.valueOf never throws, so "yes" gives false.
     */
    @SuppressWarnings("unchecked")
    public final <T> T getValue(Class<T> cls, String key) {
        Object value;
        this.lock.readLock().lock();
        if (this.cache.containsKey(key)) {
            value = this.cache.get(key);
            try {
                String valueOf = String.valueOf(value);
                if (cls == String.class) {
                    value = valueOf;
                } else if (cls == Integer.TYPE) {
                    value = Integer.valueOf(valueOf);
                } else if (cls == Long.TYPE) {
                    value = Long.valueOf(valueOf);
                } else if (cls == Float.TYPE) {
                    value = Float.valueOf(valueOf);
                } else if (cls == Boolean.TYPE) {
                    value = Boolean.valueOf(valueOf);
                } else if (cls == Double.TYPE) {
                    value = Double.valueOf(valueOf);
                }
            } catch (Exception e) {
                SdkHelper.logDebugChunked(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), e);
                value = null;
            }
        } else {
            value = null;
        }
        this.lock.readLock().unlock();
        return (T) value;
    }

    /**
     * Because the method is synchronized and checks for a null backend, only the first call does
     * the setup. The CacheDatabase singleton is created once, under a lock on its class, and
     * shared through cacheManager.database. Stored rows arrive only after the posted task runs, so
     * reads can return null until observers are notified.
     */
    public final synchronized void init(final Context context) {
        if (this.backend == null) {
            this.backend = CacheManager.InstanceHolder.INSTANCE;
            CacheManager cacheManager = this.backend;
            String xorDecrypt = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            // The application context is passed to the static database instance, so it does not
            // hold the caller's context beyond that context's lifetime.
            Context applicationContext = context.getApplicationContext();
            synchronized (CacheDatabase.class) {
                if (CacheDatabase.instance == null) {
                    CacheDatabase.instance = new CacheDatabase(applicationContext, xorDecrypt);
                }
            }
            cacheManager.database = CacheDatabase.instance;
            // This statement is built from groupName and tableName and runs on the calling thread
            // before the load task is posted, so the query inside the task comes after it.
            this.backend.database.execute(String.format(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), groupName, tableName));
            WorkExecutors.execute(new Runnable() {
                @Override
                public final void run() {
                    ConfigStore configStore = ConfigStore.this;
                    configStore.lock.writeLock().lock();
                    try {
                        // queryRows returns String[] rows: row 0 holds the column names, and every
                        // later row holds data.
                        ArrayList queryRows = configStore.backend.queryRows(ConfigStore.groupName, ConfigStore.rowKey);
                        // Both indexes start at 0, so a column name that is not found in the
                        // header makes that side read column 0.
                        int keyColumn = 0;
                        int valueColumn = 0;
                        // 第一行是列名，用来确定键列和值列的位置
                        for (int i3 = 0; i3 < queryRows.size(); i3++) {
                            String[] strArr = (String[]) queryRows.get(i3);
                            if (i3 == 0) {
                                for (int i4 = 0; i4 < strArr.length; i4++) {
                                    String columnName = strArr[i4];
                                    if (columnName.equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                                        keyColumn = i4;
                                    }
                                    if (columnName.equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                                        valueColumn = i4;
                                    }
                                }
                            } else {
                                // Each data row maps the key column to the value column as
                                // Strings. A key that appears twice keeps the later row's value.
                                configStore.cache.put(strArr[keyColumn], strArr[valueColumn]);
                            }
                        }
                    } catch (Exception e) {
                        SdkHelper.logDebugChunked(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), e);
                    }
                    configStore.lock.writeLock().unlock();
                    // Observers are notified with a null argument. Because hasChanged always
                    // returns true, no setChanged call is needed first.
                    configStore.notifyObservers();
                }
            });
        }
    }

    public final boolean containsKey(String key) {
        return this.cache.containsKey(key);
    }

    /**
     * Returns the raw stored object with no conversion. A missing key and a stored null both give
     * null.
     */
    public final Object get(String key) {
        Object value = null;
        this.lock.readLock().lock();
        if (this.cache.containsKey(key)) {
            value = this.cache.get(key);
        }
        this.lock.readLock().unlock();
        return value;
    }

    /**
     * The arguments come in the order (value, key), the reverse of putValue, and only the
     * in-memory cache is touched. An existing key whose value is null or equal to the new one is
     * left alone. A new key is inserted, even with a null value. The finally block unlocks on the
     * early return as well.
     */
    public final void putIfChanged(Object value, String key) {
        try {
            this.lock.writeLock().lock();
            // 已有键的值为 null 或与新值相同时不覆盖
            if (this.cache.containsKey(key)) {
                Object current = this.cache.get(key);
                if (current == null || current.equals(value)) {
                    return;
                }
            }
            this.cache.put(key, value);
        } finally {
            this.lock.writeLock().unlock();
        }
    }

    /**
     * A new key is written with replaceRows and cached only if that call returns true. An existing
     * key whose value is not null and not equal to the new one goes through updateRows, again
     * cached only on true. An existing null or equal value causes no call. Equality uses equals,
     * so cached "1" and an Integer 1 count as different and trigger an update.
     */
    public final void putValue(String key, Object value) {
        if (this.backend == null) {
            return;
        }
        this.lock.writeLock().lock();
        try {
            if (!this.cache.containsKey(key)) {
                if (this.backend.replaceRows(groupName, rowKey, String.format(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), key, value))) {
                    this.cache.put(key, value);
                }
            } else if (this.cache.get(key) != null && !this.cache.get(key).equals(value) && this.backend.updateRows(groupName, new String[]{}, String.format(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), key))) {
                this.cache.put(key, value);
            }
        } catch (Exception e) {
            SdkHelper.logDebugChunked(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), e);
        }
        this.lock.writeLock().unlock();
    }

    /**
     * 始终返回 true，使每次 notifyObservers 都会通知观察者
     */
    @Override
    public final synchronized boolean hasChanged() {
        return true;
    }
}
