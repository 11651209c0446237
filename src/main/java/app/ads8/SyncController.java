package app.ads8;

import java.lang.ref.WeakReference;
import java.util.Map;

import app.ads.AdListener;
import app.log.AppLogger;

/**
 * EventDispatcher's handler for the SDK's events 10, 11, 12, 16, 17 and 19-22 (registered by AdManager.init):
 * 10 is sent when init has registered the handlers, 11 when the init answer reports success (AdEventHandler),
 * 16 and 17 carry a page message's data and 21 the ad item a page message names (EventHandler.onEvent), 22 follows
 * the daily report (ActivityLifecycleHelper). Each event is logged with its parameters and passed on as an SDK
 * state change (EventDispatcher2.fireEvent), as LifecycleEventHandler does for its events; the tree shows no
 * listener call for any of them, so the ad listener is only kept, as ConfigEventHandler keeps it.
 */
public final class SyncController implements EventListener {

    public final WeakReference<AdListener> listenerRef;

    public SyncController(AdListener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void handleEvent(int eventType, Map<String, Object> params) {
        AppLogger.debugWithPrefix("", eventType + " " + params, false);
        EventDispatcher2.fireEvent(eventType);
    }
}
