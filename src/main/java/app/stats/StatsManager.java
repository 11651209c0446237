package app.stats;

import java.util.HashMap;

import tracking.EventTracker;

/** Records named app stats (e.g. "newUserReward" when the earn page is opened from the SDK) as tracked events. */
public final class StatsManager {

    public void record(String name) {
        EventTracker.track(name, new HashMap<String, Object>());
    }

    public static final class Holder {
        public static final StatsManager INSTANCE = new StatsManager();
    }
}
