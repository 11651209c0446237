/*
 * Receives events of one Event subtype, one call per dispatched event.
 */
package app.event;

import router.Event;

public interface EventSubscriber<T extends Event> {
    void onEvent(T event);
}
