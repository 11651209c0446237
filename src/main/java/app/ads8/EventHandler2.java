package app.ads8;

import java.lang.ref.WeakReference;
import java.util.Map;

import app.ads.AdListener;
import app.context.WorkExecutors;
import app.log.AppLogger;

/**
 * EventDispatcher's handler for events 7, 8 and 9 (registered by AdManager): each is logged and, while
 * the ad listener is alive, reported to it as closed (TaskRunner case 1) on a worker thread.
 */
public final class EventHandler2 implements EventListener {

    public WeakReference<AdListener> listener;

    public EventHandler2(AdListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void handleEvent(int eventType, Map<String, Object> params) {
        AppLogger.debugWithPrefix("", eventType + " " + params, false);
        if (listener.get() != null) {
            WorkExecutors.execute(new TaskRunner(this, 1));
        }
    }
}
