/*
 * Callback contract for playback analytics, plus two value types that travel with the callbacks.
 * Events pairs a FlagSet of event ids with the EventTime recorded for each one. EventTime
 * snapshots both where an event belongs and where the player was when it was reported.
 * Implementers must write every declared method, since none has a default body. Some no-argument
 * callbacks are deprecated beside newer forms, such as the two onPositionDiscontinuity overloads.
 */
package app.player.events;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import java.util.Arrays;

import cache.AppUtils;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.util.FlagSet;

public interface AnalyticsListener {

    /**
     * Holds the ids of events reported together in one onEvents call, with one EventTime per id.
     */
    final class Events {
        public final FlagSet flags;
        public final SparseArray<EventTime> eventTimes;

        public Events(FlagSet flags, SparseArray<EventTime> eventTimes) {
            this.flags = flags;
            // Only ids present in flags are copied, so eventTimes ends with exactly one entry per
            // flag. Entries for other ids in the given array are left out, and that array is not
            // kept.
            SparseArray<EventTime> filtered = new SparseArray<>(flags.size());
            for (int i = 0; i < flags.size(); i++) {
                int event = flags.get(i);
                EventTime eventTime = eventTimes.get(event);
                // getClass on a null lookup throws NullPointerException, so a flagged id with no
                // time entry fails construction here.
                eventTime.getClass();
                // Keys arrive in FlagSet index order. SparseArray.append stays correct in any
                // order and is only fastest for increasing keys.
                filtered.append(event, eventTime);
            }
            this.eventTimes = filtered;
        }

        /**
         * This reads flags rather than eventTimes; after construction both hold the same ids.
         */
        public final boolean containsEvent(int event) {
            return this.flags.contains(event);
        }
    }

    /**
     * timeline, windowIndex, mediaPeriodId and eventPositionMs place the event itself. The current
     * fields record what the player had at that moment, and realtimeMs and totalBufferedDurationMs
     * are carried alongside.
     */
    final class EventTime {
        public final long currentPositionMs;
        public final Timeline currentTimeline;
        public final int currentWindowIndex;
        @Nullable
        public final MediaSource.MediaPeriodId currentMediaPeriodId;
        public final long realtimeMs;
        public final Timeline timeline;
        public final int windowIndex;
        @Nullable
        public final MediaSource.MediaPeriodId mediaPeriodId;
        public final long eventPositionMs;
        public final long totalBufferedDurationMs;

        public EventTime(long realtimeMs, Timeline timeline, int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId,
                long eventPositionMs, Timeline currentTimeline, int currentWindowIndex,
                @Nullable MediaSource.MediaPeriodId currentMediaPeriodId, long currentPositionMs, long totalBufferedDurationMs) {
            this.realtimeMs = realtimeMs;
            this.timeline = timeline;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            this.eventPositionMs = eventPositionMs;
            this.currentTimeline = currentTimeline;
            this.currentWindowIndex = currentWindowIndex;
            this.currentMediaPeriodId = currentMediaPeriodId;
            this.currentPositionMs = currentPositionMs;
            this.totalBufferedDurationMs = totalBufferedDurationMs;
        }

        @Override // java.lang.Object
        public final boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            boolean z = false;
            // This requires the exact class, not a subclass. EventTime is final, so it matches an
            // instanceof test apart from null.
            if (obj != null && EventTime.class == obj.getClass()) {
                EventTime eventTime = (EventTime) obj;
                // All ten fields must match: the six primitives by value first, then both
                // timelines and both period ids through AppUtils.areEqual.
                if (this.realtimeMs != eventTime.realtimeMs || this.windowIndex != eventTime.windowIndex || this.eventPositionMs != eventTime.eventPositionMs || this.currentWindowIndex != eventTime.currentWindowIndex || this.currentPositionMs != eventTime.currentPositionMs || this.totalBufferedDurationMs != eventTime.totalBufferedDurationMs || !AppUtils.areEqual(this.timeline, eventTime.timeline) || !AppUtils.areEqual(this.mediaPeriodId, eventTime.mediaPeriodId) || !AppUtils.areEqual(this.currentTimeline, eventTime.currentTimeline) || !AppUtils.areEqual(this.currentMediaPeriodId, eventTime.currentMediaPeriodId)) {
                    z = false;
                    return z;
                }
                z = true;
                return z;
            }
            return false;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            // Hashes the same ten fields that equals compares, so equal EventTimes hash alike.
            // Arrays.hashCode counts a null period id as 0.
            return Arrays.hashCode(new Object[]{Long.valueOf(this.realtimeMs), this.timeline, Integer.valueOf(this.windowIndex), this.mediaPeriodId, Long.valueOf(this.eventPositionMs), this.currentTimeline, Integer.valueOf(this.currentWindowIndex), this.currentMediaPeriodId, Long.valueOf(this.currentPositionMs), Long.valueOf(this.totalBufferedDurationMs)});
        }
    }

    void onPlayWhenReadyChanged();

    void onAudioSessionIdChanged();

    @Deprecated
    void onAudioPlaybackStarted();

    @Deprecated
    void onAudioPlaybackStopped();

    void onAvailableCommandsChanged();

    void onIsPlayingChanged();

    void onBandwidthEstimate();

    @Deprecated
    void onPlayerStateChanged();

    /**
     * Receives the player together with the batch of event ids and their times gathered for this
     * call.
     */
    void onEvents(Player player, Events events);

    void onCuesChanged();

    void onDeviceInfoChanged();

    /**
     * Carries the PlaybackException, while onPlayerErrorChanged below takes no argument.
     */
    void onPlayerError(PlaybackException error);

    void onPlaybackStateChanged();

    void onDrmSessionError();

    void onDrmSessionReleased();

    void onIsLoadingChanged();

    void onMaxSeekToPreviousPositionChanged();

    void onMediaItemTransition();

    void onMediaMetadataChanged();

    void onPlaybackParametersChanged();

    void onPlaybackSuppressionReasonChanged();

    @Deprecated
    void onAudioUnderrun();

    void onPlayerErrorChanged();

    @Deprecated
    void onDeviceVolumeChanged();

    void onRendererReleased();

    void onRepeatModeChanged();

    void onSeekBackIncrementChanged();

    void onSeekForwardIncrementChanged();

    /**
     * Along with onDecoderEnabled, onLoadError and onEvents, this is one of the few callbacks here
     * that carries a payload.
     */
    void onTrackSelectionParametersChanged(TrackSelectionParameters parameters);

    void onAudioAttributesChanged();

    void onDecoderEnabled(DecoderCounters counters);

    void onSeekStarted();

    void onShuffleModeChanged();

    void onLoadCompleted();

    void onDownstreamFormatChanged();

    void onLoadStarted();

    void onSkipSilenceEnabledChanged();

    @Deprecated
    void onMetadataOutput();

    void onSurfaceChanged();

    void onLoadError(MediaLoadData loadData);

    void onSurfaceSizeChanged();

    void onTimelineChanged();

    @Deprecated
    void onDrmSessionAcquired();

    void onTracksChanged();

    /**
     * Takes the EventTime and the load data, whereas onLoadCompleted takes nothing.
     */
    void onMediaLoadCompleted(EventTime eventTime, MediaLoadData loadData);

    @Deprecated
    void onVideoUnderrun();

    @Deprecated
    void onPlaybackSuppressed();

    @Deprecated
    void onLoadingChanged();

    void onDrmKeysChanged();

    void onDrmKeysLoaded();

    void onDrmKeysRemoved();

    void onDrmKeysRestored();

    @Deprecated
    void onPositionDiscontinuity();

    /**
     * The overload with a reason code sits beside the deprecated no-argument form above.
     */
    void onPositionDiscontinuity(int reason);

    void onRenderedFirstFrame();

    @Deprecated
    void onSeekProcessed();

    void onTracksInfoChanged();

    void onSeekCompleted();

    void onPlaybackEnded();

    void onRendererReady();

    /**
     * TimedEventInvoker calls this with the event time, index and positionUs it stored at
     * construction.
     */
    void onPositionDiscontinuityEvent(EventTime eventTime, int eventIndex, long positionUs);

    void onUpstreamDiscarded();

    @Deprecated
    void onDecoderInitialized();

    @Deprecated
    void onDecoderDisabled();

    void onVideoPlaybackStarted();

    void onVideoFrameProcessed();

    @Deprecated
    void onRenderedFrameTiming();

    void onVideoPlaybackStopped();

    void onVideoSizeChanged();

    @Deprecated
    void onCueOutput();

    void onVolumeChanged();

    void onPlayerReleased();
}
