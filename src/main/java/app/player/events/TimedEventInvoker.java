package app.player.events;

import media.util.Provider2;

public final class TimedEventInvoker implements Provider2.Observer2 {
    public final AnalyticsListener.EventTime eventTime;
    public final int eventIndex;
    public final long positionUs;

    public TimedEventInvoker(AnalyticsListener.EventTime eventTime, int eventIndex, long positionUs, long extraMs) {
        this.eventTime = eventTime;
        this.eventIndex = eventIndex;
        this.positionUs = positionUs;
    }

    @Override // media.util.Provider2.Observer2
    public final void invoke(Object listener) {
        AnalyticsListener.EventTime eventTime = this.eventTime;
        int i = this.eventIndex;
        long j = this.positionUs;
        ((AnalyticsListener) listener).onPositionDiscontinuityEvent(eventTime, i, j);
    }
}
