/*
 * Sends a message with its diagnostic event through tracking, request, impression or callback
 * channels, and can clear a queue.
 */
package app.crash;

public interface Reporter {
    void sendTracking(String message, Diagnostics.Event error);

    void clearQueue();

    void sendRequest(String message, Diagnostics.Event error);

    void sendImpression(String message, Diagnostics.Event error);

    void sendCallback(String message, Diagnostics.Event error);
}
