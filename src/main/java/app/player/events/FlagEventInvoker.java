/*
 * Listener event that picks one callback by kind. 0 calls onDownstreamFormatChanged and 1 calls
 * onPlayWhenReadyChanged on an AnalyticsListener. Any other kind passes target, flag and the
 * listener to the static Z of com.applovin.exoplayer2.a.a_2, casting target and listener to that
 * library's types. target and flag are read only in that last branch.
 */
package app.player.events;

import com.google.android.exoplayer2.util.ListenerSet;

public final class FlagEventInvoker implements ListenerSet.Event, com.applovin.exoplayer2.l.p_2.a_2 {
    public final int kind;
    public final Object target;
    public final boolean flag;

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object forwardingListener) {
        switch (kind) {
            case 0:
                ((AnalyticsListener) forwardingListener).onDownstreamFormatChanged();
                return;
            case 1:
                ((AnalyticsListener) forwardingListener).onPlayWhenReadyChanged();
                return;
            default:
                com.applovin.exoplayer2.a.a_2.Z((com.applovin.exoplayer2.a.b_2.a_2) this.target, this.flag,
                        (com.applovin.exoplayer2.a.b_2) forwardingListener);
                return;
        }
    }

    public FlagEventInvoker(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }
}
