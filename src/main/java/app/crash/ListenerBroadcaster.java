/*
 * Keeps OverlayMarker observers inside a ProgressNotifier and exposes registry operations over
 * them: adding, removing, a membership check, and dispatch, which passes the event to the notifier
 * for delivery.
 */
package app.crash;

public final class ListenerBroadcaster implements ObserverRegistry {
    public final ProgressNotifier<OverlayMarker> listeners = new ProgressNotifier<>();

    @Override // app.crash.ObserverRegistry
    public final void addListener(CleanGroup.Observer2<OverlayMarker> listener) {
        this.listeners.observers.add(listener);
    }

    @Override // app.crash.ObserverRegistry
    public final void removeListener(CleanGroup.Observer2<OverlayMarker> listener) {
        this.listeners.observers.remove(listener);
    }

    @Override // app.crash.ObserverRegistry
    public final boolean isHandled(CleanGroup.Observer2<OverlayMarker> token) {
        // True when this observer is currently registered, not whether any event was handled.
        return this.listeners.observers.contains(token);
    }

    @Override // app.crash.ObserverRegistry
    public final void dispatch(OverlayMarker event) {
        this.listeners.dispatch(event);
    }
}
