package app.player.events;

import media.util.Provider2;

public final class DecoderDisableInvoker implements Provider2.Observer2 {

    public DecoderDisableInvoker(AnalyticsListener.EventTime eventTime, int count, long firstMs, long secondMs) {
    }

    @Override // media.util.Provider2.Observer2
    public final void invoke(Object forwardingListener) {
        ((AnalyticsListener) forwardingListener).onIsPlayingChanged();
    }
}
