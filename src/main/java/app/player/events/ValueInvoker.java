/*
 * ListenerSet event that calls onRenderedFirstFrame on the listener cast to AnalyticsListener. The
 * value given at construction is exposed through the public value field.
 */
package app.player.events;

import com.google.android.exoplayer2.util.ListenerSet;

public final class ValueInvoker implements ListenerSet.Event {

    public final Object value;

    public ValueInvoker(AnalyticsListener.EventTime eventTime, Object value, long timeMs) {
        this.value = value;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object forwardingListener) {
        ((AnalyticsListener) forwardingListener).onRenderedFirstFrame();
    }
}
