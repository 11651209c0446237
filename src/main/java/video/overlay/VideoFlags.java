package video.overlay;

import app.persist.PersistentManager;
import settings.AppConfig;

/**
 * Static flag helpers. Every call reads AppConfig from PersistentManager again, and nothing is
 * cached here.
 */
public final class VideoFlags {

    public static final VideoFlags INSTANCE = new VideoFlags();

    /**
     * Group B counts for both inGroupAOrB and inGroupBOrC; this check covers all three groups.
     */
    public static boolean inGroupAOrBOrC() {
        PersistentManager persistentManager = PersistentManager.InstanceHolder.instance;
        return kotlin.jvm.internal.Intrinsics.areEqual(persistentManager.getPersistent(AppConfig.class).deviceId, "a") || kotlin.jvm.internal.Intrinsics.areEqual(persistentManager.getPersistent(AppConfig.class).deviceId, "b") || kotlin.jvm.internal.Intrinsics.areEqual(persistentManager.getPersistent(AppConfig.class).deviceId, "c");
    }

    /**
     * Feature C, the card-style home feed (the server's homeFeedCardAb "b", kept in enableSplashAd):
     * the "reco" page is the fluent home list, with dark tab text.
     */
    public static boolean isFeatureC() {
        return isSplashAdEnabled();
    }

    public static boolean isSplashAdEnabled() {
        return PersistentManager.InstanceHolder.instance.getPersistent(AppConfig.class).enableSplashAd;
    }

    /**
     * 0: no reco entry, 1: entry at the start side, 2: entry at the end side.
     */
    public static int getRecoEntryPosition() {
        // Entry is shown only when both userId and token are non-empty; if either is empty, 0 is
        // returned.
        PersistentManager persistentManager = PersistentManager.InstanceHolder.instance;
        boolean noCredentials = true;
        String userId = persistentManager.getPersistent(AppConfig.class).userId;
        if (!(userId.length() == 0) && !(persistentManager.getPersistent(AppConfig.class).token.length() == 0)) {
            noCredentials = false;
        }
        if (noCredentials) {
            return 0;
        }
        // Groups A and B get the end side; every other device with credentials gets the start
        // side.
        if (inGroupAOrB()) {
            return 2;
        }
        return 1;
    }

    public static boolean inGroupAOrB() {
        PersistentManager persistentManager = PersistentManager.InstanceHolder.instance;
        return kotlin.jvm.internal.Intrinsics.areEqual(persistentManager.getPersistent(AppConfig.class).deviceId, "a") || kotlin.jvm.internal.Intrinsics.areEqual(persistentManager.getPersistent(AppConfig.class).deviceId, "b");
    }

    public static boolean inGroupBOrC() {
        PersistentManager persistentManager = PersistentManager.InstanceHolder.instance;
        return kotlin.jvm.internal.Intrinsics.areEqual(persistentManager.getPersistent(AppConfig.class).deviceId, "b") || kotlin.jvm.internal.Intrinsics.areEqual(persistentManager.getPersistent(AppConfig.class).deviceId, "c");
    }

    /** Groups B and C: inGroupBOrC under the name the video pages call. */
    public static boolean isZoneBc() {
        return inGroupBOrC();
    }

    /** Groups A, B and C: inGroupAOrBOrC under the name the video pages call. */
    public static boolean isZoneAbc() {
        return inGroupAOrBOrC();
    }

    public static boolean isTraceEnabled() {
        return PersistentManager.InstanceHolder.instance.getPersistent(AppConfig.class).enableTrace;
    }

    public static boolean isBackgroundEnabled() {
        return PersistentManager.InstanceHolder.instance.getPersistent(AppConfig.class).enableBackground;
    }
}
