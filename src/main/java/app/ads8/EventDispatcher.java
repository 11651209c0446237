/*
 * Routes an event code to the one EventListener registered for it in a concurrent map; codes with
 * no listener are dropped.
 */
package app.ads8;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EventDispatcher {

    public ConcurrentHashMap listeners = new ConcurrentHashMap();

    public final void dispatch(int i, Map<String, Object> map) {
        // The int is boxed to an Integer, so listeners must be registered under Integer keys to be
        // found.
        EventListener eventListener = (EventListener) this.listeners.get(i);
        if (eventListener == null) {
            return;
        }
        eventListener.handleEvent(i, map);
    }

    public static final class Holder {
        public static final EventDispatcher instance = new EventDispatcher();
        /** The same dispatcher, under the name EventHandler and ItemSyncManager use. */
        public static final EventDispatcher INSTANCE = instance;
    }
}
