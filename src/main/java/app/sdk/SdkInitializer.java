package app.sdk;

import java.util.HashMap;

/**
 * Holds the app ids of the embedded SDK (by kind) and hands the chosen id to its tracker and to
 * its four stores, each guarded by its own lock.
 */
public final class SdkInitializer {
    public static final String TAG = "SdkInitializer";

    private static SdkInitializer instance;

    /** App id by kind (2 is the one the ad-manager init uses). */
    public final HashMap<Integer, Integer> appIds = new HashMap<>();
    public final Object lock = new Object();
    public final Tracker tracker = new Tracker();
    public final AppIdStore sessionStore = new AppIdStore();
    public final AppIdStore eventStore = new AppIdStore();
    public final AppIdStore configStore = new AppIdStore();
    public final AppIdStore cacheStore = new AppIdStore();

    public static synchronized SdkInitializer getInstance() {
        if (instance == null) {
            instance = new SdkInitializer();
        }
        return instance;
    }

    /** A store that keys what it keeps by the current app id. */
    public static final class AppIdStore {
        public final Object lock = new Object();
        public int appId;
    }

    /** The SDK's event tracker: reports under the app id it was given. */
    public static final class Tracker {
        public volatile int appId;

        public void setAppId(int appId) {
            this.appId = appId;
        }
    }
}
