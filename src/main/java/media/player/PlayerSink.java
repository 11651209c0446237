package media.player;

/** Told when the player's timeline changes (app.ads4.TaskRunnable kind 15). */
public interface PlayerSink extends Player.PlayerListener {
    void updateTimeline(long durationUs, boolean seekable, boolean isLive);
}
