/*
 * Listener event that makes two AnalyticsListener calls in a fixed order chosen by kind. 0 calls
 * onAudioAttributesChanged then onPlayerStateChanged, and any other value calls
 * onVideoPlaybackStarted then onRenderedFrameTiming. Only kind is stored.
 */
package app.player.events;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;

public final class StatePairInvoker implements ListenerSet.Event {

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

    /**
     * Here kind is the first parameter, unlike in PlayerErrorInvoker, where it comes last.
     */
    public StatePairInvoker(int kind, AnalyticsListener.EventTime eventTime, DecoderCounters counters) {
        this.kind = kind;
    }
}
