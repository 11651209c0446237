package app.ads8;

import app.ads.AdListener;

/**
 * LifecycleEventHandler's worker task for the SDK's events 18 (kind 1) and 13 (kind 2), which put the session state
 * to 2: the host's ad listener (listenerRef) is told of the event with its no-data callback onAdClosed, the call
 * the SDK's other no-data state events (7, 8, 9: EventHandler2 through TaskRunner kind 1) make. The tree shows no
 * other host callback for these two events.
 */
public final class HostStateTask implements Runnable {
    public final LifecycleEventHandler handler;
    public final int kind;

    public HostStateTask(LifecycleEventHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AdListener listener = this.handler.listenerRef.get();
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
