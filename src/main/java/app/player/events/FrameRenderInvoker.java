/*
 * ListenerSet event that casts the listener to AnalyticsListener and calls its no-argument
 * onLoadStarted. A listener of any other type throws ClassCastException.
 */
package app.player.events;

import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.util.ListenerSet;

public final class FrameRenderInvoker implements ListenerSet.Event {

    public FrameRenderInvoker(AnalyticsListener.EventTime eventTime, LoadEventInfo loadInfo, MediaLoadData loadData) {
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object forwardingListener) {
        ((AnalyticsListener) forwardingListener).onLoadStarted();
    }
}
