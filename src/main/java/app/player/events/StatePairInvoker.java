package app.player.events;

import media.decoder.MediaPeriod;
import media.util.Provider2;

public final class StatePairInvoker implements Provider2.Observer2 {

    public final int kind;

    @Override
    public final void invoke(Object listener) {
        switch (kind) {
            case 0:
                {
                    AnalyticsListener analyticsListener = (AnalyticsListener) listener;
                    analyticsListener.onAudioAttributesChanged();
                    analyticsListener.onPlayerStateChanged();
                    return;
                }
            default:
                {
                    AnalyticsListener analyticsListener = (AnalyticsListener) listener;
                    analyticsListener.onVideoPlaybackStarted();
                    analyticsListener.onRenderedFrameTiming();
                    return;
                }
        }
    }

    public StatePairInvoker(int kind, AnalyticsListener.EventTime eventTime, MediaPeriod counters) {
        this.kind = kind;
    }
}
