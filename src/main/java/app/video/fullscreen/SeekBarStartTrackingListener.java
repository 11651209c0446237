/*
 * Runs when the user starts dragging the seek bar: if the presenter's player state is
 * PreparedState, the widget's state is replaced with a copy built with true as the fourth
 * argument, while SeekBarStopTrackingListener passes false there, so the two bracket a drag.
 */
package app.video.fullscreen;

import android.widget.SeekBar;

import app.player.PlayerState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import video.player.VodPlayerView;

public final class SeekBarStartTrackingListener extends Lambda implements Function2 {
    public final GaldeVelOverlay presenter;

    public SeekBarStartTrackingListener(GaldeVelOverlay presenter) {
        super(2);
        this.presenter = presenter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object bar, Object value) {
        SeekBar seekBar = (SeekBar) bar;
        ((Number) value).intValue();
        PlayerState state = this.presenter.getPlayerState2();
        // When the state is anything other than PreparedState, nothing is changed and Unit is
        // returned.
        if ((state instanceof PlayerState.PreparedState ? (PlayerState.PreparedState) state : null) != null && (this.presenter.getPlayerState2() instanceof PlayerState.PreparedState)) {
            VodPlayerView vodPlayerView = this.presenter.playerWidget;
            PlayerState.PreparedState preparedState = (PlayerState.PreparedState) this.presenter.getPlayerState2();
            int i = 503;
            // SeekBarStopTrackingListener uses the same mask value, so the two calls differ only
            // in the true/false argument.
            vodPlayerView.setState(PlayerState.PreparedState.copy$default(preparedState, 0, 0, 0, true, 0L, false, 0, false, 0L, i));
        }
        return Unit.INSTANCE;
    }
}
