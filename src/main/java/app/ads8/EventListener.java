package app.ads8;

import java.util.Map;

/** A handler EventDispatcher holds per event type; dispatch(type, params) hands the event to it. */
public interface EventListener {
    void handleEvent(int eventType, Map<String, Object> params);
}
