/*
 * Receives one severity, message and diagnostic event per call.
 */
package app.crash;

public interface Logger2 {
    void log(Severity severity, String str, Diagnostics.Event event);
}
