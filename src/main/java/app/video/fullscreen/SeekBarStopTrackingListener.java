/*
 * Ends a seek-bar drag in three steps: the prepared state is copied with false as the fourth
 * argument, the widget's lastPosition receives the current wall-clock time, and the player widget
 * seeks to the bar's final progress.
 */
package app.video.fullscreen;

import android.widget.ProgressBar;
import android.widget.SeekBar;

import app.player.PlayerState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import video.player.BaseVideoPlayerView;
import video.player.VodPlayerView;

public final class SeekBarStopTrackingListener extends Lambda implements Function1 {
    public final GaldeVelOverlay presenter;

    public SeekBarStopTrackingListener(GaldeVelOverlay presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object bar) {
        ProgressBar it = (SeekBar) bar;
        PlayerState state = this.presenter.getPlayerState2();
        // Skipped when the state is not PreparedState; the time stamp and the seek below still run
        // in that case.
        if ((state instanceof PlayerState.PreparedState ? (PlayerState.PreparedState) state : null) != null && (this.presenter.getPlayerState2() instanceof PlayerState.PreparedState)) {
            VodPlayerView vodPlayerView = this.presenter.playerWidget;
            PlayerState.PreparedState preparedState = (PlayerState.PreparedState) this.presenter.getPlayerState2();
            int i = 503;
            vodPlayerView.setState(PlayerState.PreparedState.copy$default(preparedState, 0, 0, 0, false, 0L, false, 0, false, 0L, i));
        }
        VodPlayerView playerWidget = this.presenter.playerWidget;
        BaseVideoPlayerView baseVideoPlayerView = null;
        // Only a playerWidget that is a BaseVideoPlayerView gets lastPosition set; other widget
        // types skip this step.
        if (playerWidget instanceof BaseVideoPlayerView) {
            baseVideoPlayerView = (BaseVideoPlayerView) playerWidget;
        }
        if (baseVideoPlayerView != null) {
            // The stored value is System.currentTimeMillis(), a time stamp rather than a playback
            // position.
            baseVideoPlayerView.lastPosition = System.currentTimeMillis();
        }
        if (it != null) {
            int progress = it.getProgress();
            // Seeks to the progress after the drag; for example, a thumb released at 4200 calls
            // seek(4200), and a null bar skips the seek.
            this.presenter.playerWidget.seek(progress);
        }
        return Unit.INSTANCE;
    }
}
