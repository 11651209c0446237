/*
 * A MediaPlayer info listener that consumes no events and returns false for every info code.
 */
package app.click;

import android.media.MediaPlayer;

public final class PlayerInfoListener implements MediaPlayer.OnInfoListener {
    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        int infoLabel = VideoPlayerView.ZERO;
        return false;
    }
}
