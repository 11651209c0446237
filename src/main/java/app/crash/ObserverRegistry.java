/*
 * Holds OverlayMarker observers with add, remove, membership check and dispatch; IndicatorView
 * removes the exact instance it added.
 */
package app.crash;

public interface ObserverRegistry {
    void addListener(CleanGroup.Observer2<OverlayMarker> observer2);

    void removeListener(CleanGroup.Observer2<OverlayMarker> observer2);

    boolean isHandled(CleanGroup.Observer2<OverlayMarker> observer2);

    void dispatch(OverlayMarker message);
}
