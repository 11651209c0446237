package app.event2;

/**
 * A message of the embedded SDK's JS bridge; its "event" field names the message type.
 */
public interface BridgeEvent {
    String getEvent();
}
