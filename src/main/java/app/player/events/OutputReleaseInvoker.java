package app.player.events;

import media.util.Provider2;

public final class OutputReleaseInvoker implements Provider2.Observer2 {

    public OutputReleaseInvoker(int i, AnalyticsListener.EventTime eventTime, boolean z) {
    }

    @Override // media.util.Provider2.Observer2
    public final void invoke(Object forwardingListener) {
        ((AnalyticsListener) forwardingListener).onDrmKeysChanged();
    }
}
