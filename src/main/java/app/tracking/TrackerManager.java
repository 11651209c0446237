package app.tracking;

/** Holds the one background tracker that visits offer click-tracking URLs. */
public final class TrackerManager {
    public static TrackerManager instance;
    public final TrackerBase asyncTracker = new TrackerBase();

    public static synchronized TrackerManager getInstance() {
        if (instance == null) {
            instance = new TrackerManager();
        }
        return instance;
    }
}
