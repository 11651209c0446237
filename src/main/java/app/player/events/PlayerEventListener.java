package app.player.events;

import android.os.Looper;

import androidx.annotation.Nullable;

import media.Player;
import media.VideoFormat;
import media.decoder.MediaPeriod;
import media.decoder.ReuseEvaluation;
import media.source.MediaSource;
import media.source.SourceEventListener;
import media.upstream.Meter;

public interface PlayerEventListener extends Player.Listener, SourceEventListener, Meter.EventListener,
        com.google.android.exoplayer2.drm.e_2 {
    void onStarted();

    void onPlayerReady(Player player, Looper looper);

    void onTracksChanged(com.google.common.collect.ImmutableList queue, @Nullable MediaSource.PeriodId readingPeriod);

    void onVideoSizeChanged(EmailResetState size);

    void onAudioDisabled(MediaPeriod counters);

    void onAudioDecoderReleased(String decoderName);

    void onVideoDecoderReleased(String decoderName);

    void onAudioEnabled(MediaPeriod counters);

    void onAudioSinkError(Exception error);

    void onAudioPositionAdvanced(long positionMs);

    void onVideoCodecError(Exception error);

    void onRenderedFrame(long presentationTimeUs, Object surface);

    void onVideoInputFormatChanged(VideoFormat format, @Nullable ReuseEvaluation decoderReuseEvaluation);

    void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onDroppedFrames(int droppedFrames, long elapsedMs);

    void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onDroppedFrameCount(int frameCount, long elapsedMs);

    void onVideoDisabled(MediaPeriod counters);

    void release();

    void onAudioInputFormatChanged(VideoFormat format, @Nullable ReuseEvaluation decoderReuseEvaluation);

    void onAudioCodecError(Exception error);

    void onVideoEnabled(MediaPeriod counters);

    void onVideoFrameRenderedTiming(int frameIndex, long presentationTimeUs, long releaseTimeNs);
}
