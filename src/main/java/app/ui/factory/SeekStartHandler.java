/*
 * Start-of-tracking callback that, in PreparedState, stores the seek bar's current progress and
 * sets the fourth, boolean state field to true.
 */
package app.ui.factory;

import android.widget.SeekBar;

import app.player.PlayerState;

public final class SeekStartHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final VideoControlView2 controlView;

    @Override
    public Object invoke(Object object) {
        invoke((SeekBar) object);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(SeekBar seekBar) {
        PlayerState.PreparedState preparedState;
        VideoControlView2 videoControlView2 = controlView;
        PlayerState playerState = videoControlView2.playState;
        int i = 0;
        if (playerState instanceof PlayerState.PreparedState) {
            preparedState = (PlayerState.PreparedState) playerState;
        } else {
            preparedState = null;
        }
        if (preparedState != null) {
            // A null seek bar falls back to progress 0.
            if (seekBar != null) {
                i = seekBar.getProgress();
            }
            // 502 is binary 111110110: bits 0 and 3 are clear, so the first field takes i and the
            // fourth takes true, while every other field keeps its value.
            controlView.setState(PlayerState.PreparedState.copy$default(preparedState, i, 0, 0, true, 0L, false, 0, false, 0L, 502));
        }
    }

    public SeekStartHandler(VideoControlView2 videoControlView2) {
        super(1);
        controlView = videoControlView2;
    }
}
