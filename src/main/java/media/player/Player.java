package media.player;

import v4.Timeline;

/** The player state that a new timeline updates (app.ads4.TaskRunnable kind 15). */
public class Player {
    public Timeline timeline;
    public Timeline initialTimeline;
    public long durationUs;
    public boolean sourceLoaded;
    public boolean isLive;
    public int playbackState;
    public boolean initialized;
    public PlayerListener listener;

    /** Marks the player set up once its first timeline is known. */
    public void initialize() {
        initialized = true;
    }

    /** Told of the player's changes. */
    public interface PlayerListener {
    }
}
