/*
 * Stand-in for the URI router library's service loader (not served by any registry): one entry per
 * service interface, holding the implementations registered for it. The library fills the table
 * from code its annotation processor generates; here implementations are added with register().
 */
package registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class BoxWidget<T> {

    /** The loader's one-time initializer. */
    public static final BoxWidget<Object> instance = new BoxWidget<>(Object.class);

    /** Service interface -> its entry. Guarded by itself. */
    public static final HashMap<Class<?>, BoxWidget<?>> registry = new HashMap<>();

    private final Class<T> serviceClass;
    private final List<T> handlers = new ArrayList<>();
    private volatile boolean initialized;

    public BoxWidget(Class<T> serviceClass) {
        this.serviceClass = serviceClass;
    }

    /** Marks the table as loaded; with no generated code there is nothing further to load. */
    public void ensureInit() {
        initialized = true;
    }

    /** Adds an implementation of this entry's service interface. */
    public synchronized void register(T handler) {
        handlers.add(serviceClass.cast(handler));
    }

    /** A snapshot of the registered implementations, in registration order. */
    public synchronized List<T> getHandlers() {
        return new ArrayList<>(handlers);
    }
}
