/*
 * Keeps the BadgeView and the listener given at construction; it implements BadgeView.Listener.
 */
package app.dispatch;

import java.lang.ref.WeakReference;

public final class OverlayHolder implements BadgeView.Listener {
    public OverlayListener listener;
    public BadgeView view;

    public interface OverlayListener {
    }

    public OverlayHolder(OverlayListener listener) {
        new WeakReference<OverlayListener>(null);
        this.listener = listener;
    }
}
