/*
 * ListenerSet event whose invoke casts the listener to AnalyticsListener and calls
 * onIsPlayingChanged. A listener of any other type throws ClassCastException.
 */
package app.player.events;

import com.google.android.exoplayer2.util.ListenerSet;

public final class DecoderDisableInvoker implements ListenerSet.Event {

    public DecoderDisableInvoker(AnalyticsListener.EventTime eventTime, int count, long firstMs, long secondMs) {
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object forwardingListener) {
        ((AnalyticsListener) forwardingListener).onIsPlayingChanged();
    }
}
