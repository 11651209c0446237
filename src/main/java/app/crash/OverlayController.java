/*
 * Contract for an overlay that starts, stops and exposes its DeviceSnapshot.
 */
package app.crash;

public interface OverlayController {

    DeviceSnapshot getSession();

    void start();

    void stop();
}
