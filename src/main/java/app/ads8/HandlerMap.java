/*
 * Fixed table that maps action codes 1, 2 and 3 to their handlers for ActionDispatcher.
 */
package app.ads8;

import java.util.HashMap;

public final class HandlerMap extends HashMap<Integer, ActionDispatcher.ActionHandler> {
    public HandlerMap() {
        this.put(1, new RequestStarter());
        this.put(2, new AdEventForwarder());
        this.put(3, new SettingsCallback());
    }
}
