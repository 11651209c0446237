package app.player.events;

import media.source.LoadData;
import media.source.LoadInfo;
import media.util.Provider2;

public final class FrameRenderInvoker implements Provider2.Observer2 {

    public FrameRenderInvoker(AnalyticsListener.EventTime eventTime, LoadInfo loadInfo, LoadData loadData) {
    }

    @Override // media.util.Provider2.Observer2
    public final void invoke(Object forwardingListener) {
        ((AnalyticsListener) forwardingListener).onLoadStarted();
    }
}
