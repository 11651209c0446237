package router;

/**
 * An event that app.event.EventDispatcher delivers to the EventSubscriber implementations
 * registered for a subscriber interface.
 */
public interface Event {
}
