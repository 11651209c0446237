/*
 * While the user drags the seek bar, copies the presenter's prepared player state with the new
 * progress and hands it to the player widget.
 */
package app.video.fullscreen;

import android.widget.SeekBar;

import app.player.PlayerState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import video.player.VodPlayerView;

public final class SeekBarProgressListener extends Lambda implements Function3 {
    public final GaldeVelOverlay presenter;

    public SeekBarProgressListener(GaldeVelOverlay presenter) {
        super(3);
        this.presenter = presenter;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object bar, Object value, Object fromUser) {
        SeekBar seekBar = (SeekBar) bar;
        int progress = ((Number) value).intValue();
        // Changes not started by the user, such as programmatic setProgress calls, are ignored, as
        // are all changes while the player state is not PreparedState.
        if ((Boolean) fromUser) {
            if (this.presenter.getPlayerState2() instanceof PlayerState.PreparedState) {
                VodPlayerView vodPlayerView = this.presenter.playerWidget;
                PlayerState.PreparedState preparedState = (PlayerState.PreparedState) this.presenter.getPlayerState2();
                int i = 510;
                // The progress is passed as the first argument of copy$default and the resulting
                // copy goes to setState; for example, a drag to 3000 yields a state copy built
                // with 3000 in that position.
                vodPlayerView.setState(PlayerState.PreparedState.copy$default(preparedState, progress, 0, 0, false, 0L, false, 0, false, 0L, i));
            }
        }
        return Unit.INSTANCE;
    }
}
