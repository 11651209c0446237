/*
 * Process-wide lookup for Persistent instances keyed by class name. The registry is created lazily
 * on first use, and getPersistent returns the cached instance or asks the registry to build one.
 * When neither step yields an object, it throws NullPointerException.
 */
package app.persist;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class PersistentManager {
    public final Lazy registry = LazyKt.lazy(RegistryFactory.INSTANCE);
    public volatile boolean loaded;

    public static final class InstanceHolder {
        public static final PersistentManager instance = new PersistentManager();
    }

    /**
     * Synchronized so that concurrent first requests for one class cannot build two instances.
     */
    public final synchronized <T extends Persistent> T getPersistent(Class<T> tClass) {
        PersistentRegistry persistentRegistry = (PersistentRegistry) this.registry.getValue();
        persistentRegistry.getClass();

        Persistent persistent = persistentRegistry.persistents.get(tClass.getName());
        if (persistent == null) persistent = null;

        Object result;
        if (persistent == null) {
            result = ((PersistentRegistry) this.registry.getValue()).createPersistent(tClass);
        } else {
            result = persistent;
        }
        if (result == null) {
            throw new NullPointerException(tClass.getName() + " persistent is not exist");
        }

        return (T)result;
    }
}
