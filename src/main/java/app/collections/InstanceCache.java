/*
 * Lazily creates one instance per class through the injector and caches it in a shared map, so
 * later lookups for that class return the same object. All map access synchronizes on the map
 * itself.
 */
package app.collections;

import app.event.EventDispatcher;
import app.event.IntentHandler;
import app.inject.Injector;

import java.util.HashMap;

public final class InstanceCache {

    public static final HashMap INSTANCES = new HashMap<>();

    public static Object getInstance(Class cls) throws Exception {
        if (cls == null)
            return null;
        IntentHandler handler = EventDispatcher.handler;
        Injector injector = Injector.INSTANCE;
        Object ins;
        synchronized (INSTANCES) {
            ins = INSTANCES.get(cls);
        }
        if (ins == null) {
            // 双重检查，避免重复创建实例
            synchronized (INSTANCES) {
                ins = INSTANCES.get(cls);
                if (ins == null) {
                    // A null result is not stored, so the next call for this class tries to create
                    // it again.
                    ins = injector.create(cls);
                    if (ins != null)
                        INSTANCES.put(cls, ins);
                }
            }
        }
        return ins;
    }

}
