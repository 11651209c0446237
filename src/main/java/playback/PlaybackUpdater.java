package playback;

/** Something that refreshes its playback state when a deferred update runs (app.ads8.TaskRunner case 12). */
public interface PlaybackUpdater {
    void update();
}
