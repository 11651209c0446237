/*
 * When run, sets the player view's overlay from its current state. The overlay shows when the
 * player is stopped and while a prepared player is buffering. It is hidden in every other state.
 */
package app.video.fullscreen;

import app.player.PlayerState;

public final class PlayStateUpdater implements Runnable {
    public final VideoPlayerView $playerView;

    public PlayStateUpdater(VideoPlayerView videoPlayerView) {
        this.$playerView = videoPlayerView;
    }

    @Override
    public final void run() {
        PlayerState state = this.$playerView.getState();
        if (kotlin.jvm.internal.Intrinsics.areEqual(state, PlayerState.StoppedState.INSTANCE)) {
            this.$playerView.setOverlayVisible(true);
        } else if (state instanceof PlayerState.PreparedState) {
            // For example, a prepared state with buffering false hides the overlay, and so does an
            // idle state.
            this.$playerView.setOverlayVisible(((PlayerState.PreparedState) this.$playerView.getState()).buffering);
        } else {
            this.$playerView.setOverlayVisible(false);
        }
    }
}
