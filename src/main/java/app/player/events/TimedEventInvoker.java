/*
 * Listener event that forwards a stored event time, event index and positionUs to
 * onPositionDiscontinuityEvent on the listener cast to AnalyticsListener.
 */
package app.player.events;

import com.google.android.exoplayer2.util.ListenerSet;

public final class TimedEventInvoker implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final int eventIndex;
    public final long positionUs;

    /**
     * Fields are kept in the order the callback takes them; extraMs has no field.
     */
    public TimedEventInvoker(AnalyticsListener.EventTime eventTime, int eventIndex, long positionUs, long extraMs) {
        this.eventTime = eventTime;
        this.eventIndex = eventIndex;
        this.positionUs = positionUs;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // The values passed are exactly those given to the constructor, read once into locals.
        AnalyticsListener.EventTime eventTime = this.eventTime;
        int i = this.eventIndex;
        long j = this.positionUs;
        ((AnalyticsListener) listener).onPositionDiscontinuityEvent(eventTime, i, j);
    }
}
