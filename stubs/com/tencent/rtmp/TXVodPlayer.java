// Stand-in for the video player SDK's on-demand player (com.tencent.rtmp): no registry serves the SDK.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * A player that decodes and draws nothing but runs the clock of a play-through and sends the
 * listener the events a real one sends: prepared (2013), begin (2004), progress (2005, with
 * EVT_PLAY_PROGRESS_MS and EVT_PLAY_DURATION_MS) and end (2006). With no media to read, every URL
 * is taken to last NOMINAL_DURATION_MS. Events are posted on the main looper.
 */
public class TXVodPlayer {
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_PROGRESS = 2005;
    public static final int PLAY_EVT_PLAY_END = 2006;
    public static final int PLAY_EVT_VOD_PLAY_PREPARED = 2013;
    /** Length given to every URL, as no media is read. */
    public static final int NOMINAL_DURATION_MS = 15_000;
    private static final long PROGRESS_INTERVAL_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private TXVodPlayConfig config;
    private TXCloudVideoView playerView;
    private boolean autoPlay = true;
    private String url;
    private boolean prepared;
    private boolean begun;
    private boolean playing;
    private long positionMs;
    private long resumedAt;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            long now = currentPositionMs();
            if (now >= NOMINAL_DURATION_MS) {
                positionMs = NOMINAL_DURATION_MS;
                playing = false;
                sendProgress();
                send(PLAY_EVT_PLAY_END, new Bundle());
                return;
            }
            sendProgress();
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public TXVodPlayer(Context context) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
    }

    /** Opens the URL: prepared is sent, then, with auto-play on, playback begins. */
    public int startPlay(String url) {
        stopPlay(false);
        if (url == null || url.isEmpty()) {
            return -1;
        }
        this.url = url;
        prepared = true;
        send(PLAY_EVT_VOD_PLAY_PREPARED, new Bundle());
        if (autoPlay) {
            resume();
        }
        return 0;
    }

    public void pause() {
        if (!playing) {
            return;
        }
        positionMs = currentPositionMs();
        playing = false;
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (!prepared || playing) {
            return;
        }
        if (positionMs >= NOMINAL_DURATION_MS) {
            positionMs = 0;
        }
        playing = true;
        resumedAt = SystemClock.uptimeMillis();
        if (!begun) {
            begun = true;
            send(PLAY_EVT_PLAY_BEGIN, new Bundle());
        }
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, PROGRESS_INTERVAL_MS);
    }

    /** Moves to the given second, clamped to the media length. */
    public void seek(int seconds) {
        seek((float) seconds);
    }

    public void seek(float seconds) {
        if (!prepared) {
            return;
        }
        positionMs = Math.max(0, Math.min(NOMINAL_DURATION_MS, (long) (seconds * 1000)));
        resumedAt = SystemClock.uptimeMillis();
        sendProgress();
    }

    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacks(tick);
        playing = false;
        prepared = false;
        begun = false;
        positionMs = 0;
        url = null;
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Media length in seconds, 0 before a URL is opened. */
    public float getDuration() {
        return prepared ? NOMINAL_DURATION_MS / 1000f : 0f;
    }

    /** Position in seconds. */
    public float getCurrentPlaybackTime() {
        return prepared ? currentPositionMs() / 1000f : 0f;
    }

    private long currentPositionMs() {
        if (!playing) {
            return positionMs;
        }
        return Math.min(NOMINAL_DURATION_MS, positionMs + SystemClock.uptimeMillis() - resumedAt);
    }

    private void sendProgress() {
        Bundle param = new Bundle();
        param.putInt("EVT_PLAY_PROGRESS_MS", (int) currentPositionMs());
        param.putInt("EVT_PLAY_DURATION_MS", NOMINAL_DURATION_MS);
        send(PLAY_EVT_PLAY_PROGRESS, param);
    }

    private void send(final int event, final Bundle param) {
        final ITXVodPlayListener target = listener;
        if (target == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                target.onPlayEvent(TXVodPlayer.this, event, param);
            }
        });
    }
}
