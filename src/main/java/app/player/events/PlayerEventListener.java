/*
 * Listener contract that joins the player, media source, bandwidth meter and e_2 listener
 * interfaces and adds callbacks for the audio and video renderers. It covers decoder setup and
 * release, input format changes with an optional reuse evaluation, and decoder counters when a
 * renderer is enabled or disabled. It also covers codec and sink errors, dropped frames, rendered
 * frames and a release hook.
 */
package app.player.events;

import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

public interface PlayerEventListener extends Player.Listener, MediaSourceEventListener, BandwidthMeter.EventListener,
        com.google.android.exoplayer2.drm.e_2 {
    void onStarted();

    /**
     * Hands the player over together with a Looper.
     */
    void onPlayerReady(Player player, Looper looper);

    void onTracksChanged(com.google.common.collect.ImmutableList queue, @Nullable MediaSource.MediaPeriodId readingPeriod);

    void onVideoSizeChanged(EmailResetState size);

    void onAudioDisabled(DecoderCounters counters);

    void onAudioDecoderReleased(String decoderName);

    void onVideoDecoderReleased(String decoderName);

    void onAudioEnabled(DecoderCounters counters);

    void onAudioSinkError(Exception error);

    void onAudioPositionAdvanced(long positionMs);

    void onVideoCodecError(Exception error);

    void onRenderedFrame(long presentationTimeUs, Object surface);

    /**
     * decoderReuseEvaluation may be null here and in onAudioInputFormatChanged.
     */
    void onVideoInputFormatChanged(Format format, @Nullable DecoderReuseEvaluation decoderReuseEvaluation);

    void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    /**
     * onDroppedFrames and onDroppedFrameCount below take the same pair: a frame count and an
     * elapsed time in milliseconds.
     */
    void onDroppedFrames(int droppedFrames, long elapsedMs);

    void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onDroppedFrameCount(int frameCount, long elapsedMs);

    void onVideoDisabled(DecoderCounters counters);

    /**
     * This is the only member declared here without an on prefix, and it takes no arguments.
     */
    void release();

    void onAudioInputFormatChanged(Format format, @Nullable DecoderReuseEvaluation decoderReuseEvaluation);

    void onAudioCodecError(Exception error);

    void onVideoEnabled(DecoderCounters counters);

    void onVideoFrameRenderedTiming(int frameIndex, long presentationTimeUs, long releaseTimeNs);
}
