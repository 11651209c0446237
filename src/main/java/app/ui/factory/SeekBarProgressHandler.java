/*
 * Progress-change callback for the control view's seek bar; only user-driven changes have any
 * effect.
 */
package app.ui.factory;

import android.widget.SeekBar;

import app.player.PlayerState;

public final class SeekBarProgressHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final VideoControlView2 controlView;

    @Override
    public Object invoke(Object object, Object object2, Object object3) {
        invoke((SeekBar) object, ((Number) object2).intValue(), ((Boolean) object3).booleanValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic progress updates return here and touch neither the action time nor the
        // state.
        if (fromUser) {
            controlView.lastUserActionTime = System.currentTimeMillis();
            PlayerState playerState = controlView.playState;
            // Outside PreparedState the timestamp is still updated, but no state is set.
            if (playerState instanceof PlayerState.PreparedState) {
            } else {
                playerState = null;
            }
            PlayerState.PreparedState preparedState = (PlayerState.PreparedState) playerState;
            if (preparedState != null) {
                // copy$default keeps each field whose bit is set in the last argument. 510 is
                // binary 111111110, so only the first field is replaced, by progress.
                controlView.setState(PlayerState.PreparedState.copy$default(preparedState, progress, 0, 0, false, 0L, false, 0, false, 0L, 510));
            }
        }
    }

    public SeekBarProgressHandler(VideoControlView2 videoControlView2) {
        super(3);
        controlView = videoControlView2;
    }
}
