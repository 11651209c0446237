package app.crash;

/**
 * Carries the survey SDK's serialized reports (EventReporter's crash payloads) to its server.
 */
public interface EventTransport {

    /** Sends one serialized report. */
    void send(String payload);
}
