/*
 * An OverlayController whose start and stop do nothing and whose getSession returns a new
 * DeviceSnapshot on each call.
 */
package app.crash;

public final class NoOpPollfishHandler implements OverlayController {

    @Override
    public final DeviceSnapshot getSession() {
        return new DeviceSnapshot();
    }

    @Override
    public final void start() {
    }

    @Override
    public final void stop() {
    }
}
