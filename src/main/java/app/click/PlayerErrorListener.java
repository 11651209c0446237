/*
 * A MediaPlayer error listener that handles nothing itself. Returning false reports every error as
 * unhandled to the player.
 */
package app.click;

import android.media.MediaPlayer;

public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        int errorInfo = VideoPlayerView.ZERO;
        return false;
    }
}
