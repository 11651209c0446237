/*
 * Listener event that chooses between two AnalyticsListener callbacks by kind: 0 calls
 * onPlaybackEnded, and any other value calls onPlayerReleased. Only kind is kept from the
 * constructor.
 */
package app.player.events;

import com.google.android.exoplayer2.util.ListenerSet;

public final class PlaybackStateInvoker implements ListenerSet.Event {

    public final int kind;

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object forwardingListener) {
        switch (kind) {
            case 0:
                ((AnalyticsListener) forwardingListener).onPlaybackEnded();
                return;
            default:
                ((AnalyticsListener) forwardingListener).onPlayerReleased();
                return;
        }
    }

    public PlaybackStateInvoker(AnalyticsListener.EventTime eventTime, String str, int kind) {
        this.kind = kind;
    }
}
