package app.player.events;

import media.util.Provider2;

public final class PlaybackStateInvoker implements Provider2.Observer2 {

    public final int kind;

    @Override // media.util.Provider2.Observer2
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

    public PlaybackStateInvoker(AnalyticsListener.EventTime eventTime, String str, int i) {
        this.kind = i;
    }
}
