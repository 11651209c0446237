/*
 * ListenerSet event whose invoke calls onDrmKeysChanged on the listener cast to AnalyticsListener,
 * whatever int, event time and flag it was built with.
 */
package app.player.events;

import com.google.android.exoplayer2.util.ListenerSet;

public final class OutputReleaseInvoker implements ListenerSet.Event {

    public OutputReleaseInvoker(int i, AnalyticsListener.EventTime eventTime, boolean z) {
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object forwardingListener) {
        ((AnalyticsListener) forwardingListener).onDrmKeysChanged();
    }
}
