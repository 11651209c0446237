/*
 * Listener event that chooses between two AnalyticsListener callbacks by kind: 0 calls
 * onRendererReady, and any other value calls onLoadCompleted. The constructor keeps only kind, its
 * last parameter.
 */
package app.player.events;

import com.google.android.exoplayer2.util.ListenerSet;

public final class PlayerErrorInvoker implements ListenerSet.Event {

    public final int kind;

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) obj).onRendererReady();
                return;
            default:
                ((AnalyticsListener) obj).onLoadCompleted();
                return;
        }
    }

    public PlayerErrorInvoker(AnalyticsListener.EventTime eventTime, Exception error, int i) {
        this.kind = i;
    }
}
