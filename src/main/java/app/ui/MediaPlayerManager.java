/*
 * Lazily created singleton that keeps a reference to the current PlayerFragment session. setActive
 * copies the given flag into the session's paused field. It pauses the underlying Player only when
 * the player view reports video playing and the Player itself is playing. It then writes a debug
 * line, which differs for the playing case, the missing-view case and the idle-view case.
 */
package app.ui;

import app.dispatch.SyncList;
import app.log.AppLogger;
import com.google.android.exoplayer2.Player;
import app.task.AppUtils;

public final class MediaPlayerManager {
    public static final String logTag = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static MediaPlayerManager instance;
    public int state = 0;
    public final SyncList pool = new SyncList(5);
    public PlayerFragment session;

    public void setActive(boolean active) {
        // Read once into a local, so every check and call below acts on the same session even if
        // the field is reassigned meanwhile.
        PlayerFragment localSession = this.session;
        if (localSession != null) {
            AppLogger.debugWithPrefix(PlayerFragment.TAG, localSession.getBrief() + app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + active, false);
            localSession.paused.set(active);

            // Both the player view and its videoPlayer can be null. Each is checked before the
            // chain is followed further.
            if (localSession.playerView != null && localSession.playerView.isVideoPlaying()) {
                if (localSession.playerView.videoPlayer != null) {
                    Player player = localSession.playerView.videoPlayer.player;
                    if (player != null && player.isPlaying()) {
                        localSession.playerView.videoPlayer.player.pause();
                    }
                }

                AppLogger.debugWithPrefix(PlayerFragment.TAG, localSession.getBrief() + app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + active, false);
            } else {
                if (localSession.playerView == null) {
                    AppLogger.debugWithPrefix(PlayerFragment.TAG, localSession.getBrief() + app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
                } else {
                    AppLogger.debugWithPrefix(PlayerFragment.TAG, localSession.getBrief() + app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
                }
            }
        }
    }

    /**
     * synchronized so that two concurrent first calls cannot each create an instance.
     */
    public static synchronized MediaPlayerManager getInstance() {
        if (instance == null) {
            instance = new MediaPlayerManager();
        }

        return instance;
    }
}
