package app.player.events;

import media.util.Provider2;

public final class ValueInvoker implements Provider2.Observer2 {

    public final Object value;

    public ValueInvoker(AnalyticsListener.EventTime eventTime, Object value, long timeMs) {
        this.value = value;
    }

    @Override // media.util.Provider2.Observer2
    public final void invoke(Object forwardingListener) {
        ((AnalyticsListener) forwardingListener).onRenderedFirstFrame();
    }
}
