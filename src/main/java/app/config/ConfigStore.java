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

    public static final class InstanceHolder {
        public static ConfigStore instance = new ConfigStore();
    }

    /** The same shared store, under the names most callers use. */
    public static final class Holder {
        public static final ConfigStore INSTANCE = InstanceHolder.instance;
        public static final ConfigStore instance = INSTANCE;
    }

    public static ConfigStore getInstance() {
        return InstanceHolder.instance;
    }

    public static String groupName = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static String tableName = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static String rowKey = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public HashMap cache = new HashMap();
    public CacheManager backend;
    public ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public final void removeKeys(String... strArr) {
        if (this.backend == null) {
            return;
        }
        this.lock.writeLock().lock();
        try {
            ArrayList arrayList = new ArrayList();
            int length = strArr.length;
            for (int i = 0; i < length; i++) {
                String str = strArr[i];
                if (this.cache.containsKey(str)) {
                    arrayList.add(str);
                }
            }
            if (arrayList.size() != 0) {
                CacheManager cacheManager = this.backend;
                String str2 = groupName;
                String[] strArr2 = (String[]) arrayList.toArray(new String[arrayList.size()]);
                if (cacheManager.insertRows(str2, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), strArr2)) {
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

    @SuppressWarnings("unchecked")
    public final <T> T getValue(Class<T> cls, String str) {
        Object obj;
        this.lock.readLock().lock();
        if (this.cache.containsKey(str)) {
            obj = this.cache.get(str);
            try {
                String valueOf = String.valueOf(obj);
                if (cls == String.class) {
                    obj = valueOf;
                } else if (cls == Integer.TYPE) {
                    obj = Integer.valueOf(valueOf);
                } else if (cls == Long.TYPE) {
                    obj = Long.valueOf(valueOf);
                } else if (cls == Float.TYPE) {
                    obj = Float.valueOf(valueOf);
                } else if (cls == Boolean.TYPE) {
                    obj = Boolean.valueOf(valueOf);
                } else if (cls == Double.TYPE) {
                    obj = Double.valueOf(valueOf);
                }
            } catch (Exception e) {
                SdkHelper.logDebugChunked(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), e);
                obj = null;
            }
        } else {
            obj = null;
        }
        this.lock.readLock().unlock();
        return (T) obj;
    }

    public final synchronized void init(final Context context) {
        if (this.backend == null) {
            this.backend = CacheManager.InstanceHolder.INSTANCE;
            CacheManager cacheManager = this.backend;
            String xorDecrypt = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            Context applicationContext = context.getApplicationContext();
            synchronized (CacheDatabase.class) {
                if (CacheDatabase.instance == null) {
                    CacheDatabase.instance = new CacheDatabase(applicationContext, xorDecrypt);
                }
            }
            cacheManager.database = CacheDatabase.instance;
            CacheManager cacheManager2 = this.backend;
            String str = groupName;
            String str2 = tableName;
            cacheManager2.database.execute(String.format(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), str, str2));
            WorkExecutors.execute(new Runnable() {
                @Override
                public final void run() {
                    ConfigStore configStore = ConfigStore.this;
                    configStore.lock.readLock().lock();
                    try {
                        ArrayList queryRows = configStore.backend.queryRows(ConfigStore.groupName, ConfigStore.rowKey);
                        int i = 0;
                        int i2 = 0;
                        // 第一行是列名，用来确定键列和值列的位置
                        for (int i3 = 0; i3 < queryRows.size(); i3++) {
                            String[] strArr = (String[]) queryRows.get(i3);
                            if (i3 == 0) {
                                for (int i4 = 0; i4 < strArr.length; i4++) {
                                    String str = strArr[i4];
                                    if (str.equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                                        i = i4;
                                    }
                                    if (str.equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                                        i2 = i4;
                                    }
                                }
                            } else {
                                configStore.cache.put(strArr[i], strArr[i2]);
                            }
                        }
                    } catch (Exception e) {
                        SdkHelper.logDebugChunked(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), e);
                    }
                    configStore.lock.readLock().unlock();
                    configStore.notifyObservers();
                }
            });
        }
    }

    public final boolean containsKey(String str) {
        return this.cache.containsKey(str);
    }

    public final Object get(String str) {
        Object obj = null;
        this.lock.readLock().lock();
        if (this.cache.containsKey(str)) {
            obj = this.cache.get(str);
        }
        this.lock.readLock().unlock();
        return obj;
    }

    public final void putIfChanged(Object obj, String str) {
        try {
            this.lock.writeLock().lock();
            // 已有键的值为 null 或与新值相同时不覆盖
            if (this.cache.containsKey(str)) {
                Object current = this.cache.get(str);
                if (current == null || current.equals(obj)) {
                    return;
                }
            }
            this.cache.put(str, obj);
        } finally {
            this.lock.writeLock().unlock();
        }
    }

    public final void putValue(String str, Object obj) {
        if (this.backend == null) {
            return;
        }
        this.lock.writeLock().lock();
        try {
            if (!this.cache.containsKey(str)) {
                if (this.backend.replaceRows(groupName, rowKey, String.format(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), str, obj))) {
                    this.cache.put(str, obj);
                }
            } else if (this.cache.get(str) != null && !this.cache.get(str).equals(obj) && this.backend.updateRows(groupName, new String[]{}, String.format(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), str))) {
                this.cache.put(str, obj);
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
