/*
 * Listener event that fires a fixed series of AnalyticsListener callbacks chosen by kind, or hands
 * its stored data to a library helper. Kind 0 and kind 1 each make three calls in a set order,
 * both ending with onCueOutput. Any other kind forwards target, name, startMs, endMs and the
 * listener to the static u of com.applovin.exoplayer2.a.a_2.
 */
package app.player.events;

import com.google.android.exoplayer2.util.ListenerSet;

public final class MultiEventInvoker implements ListenerSet.Event, com.applovin.exoplayer2.l.p_2.a_2 {

    public final int kind;
    public final Object target;
    public final String name;
    public final long startMs;
    public final long endMs;

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object forwardingListener) {
        switch (kind) {
            case 0:
                {
                    AnalyticsListener analyticsListener = (AnalyticsListener) forwardingListener;
                    analyticsListener.onDrmSessionAcquired();
                    analyticsListener.onSeekCompleted();
                    analyticsListener.onCueOutput();
                    return;
                }
            case 1:
                {
                    AnalyticsListener analyticsListener = (AnalyticsListener) forwardingListener;
                    analyticsListener.onDeviceVolumeChanged();
                    analyticsListener.onPlaybackStateChanged();
                    analyticsListener.onCueOutput();
                    return;
                }
            default:
                com.applovin.exoplayer2.a.a_2.u((com.applovin.exoplayer2.a.b_2.a_2) target, name, startMs, endMs,
                        (com.applovin.exoplayer2.a.b_2) forwardingListener);
                return;
        }
    }

    /**
     * kind is the last constructor parameter but the first field, so callers pass it after the two
     * times. name, startMs and endMs are read only in the default branch.
     */
    public MultiEventInvoker(Object target, String name, long startMs, long endMs, int kind) {
        this.kind = kind;
        this.target = target;
        this.name = name;
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
