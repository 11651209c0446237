// Stand-in for the OpenMediation ads SDK (com.openmediation.sdk), which no registry serves: it shows nothing, pays nothing
// and reports ready/loaded only when a test says so.
package com.openmediation.sdk.video;

import com.openmediation.sdk.AdState;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Rewarded videos: ready only when a test says so; showing one shows nothing and pays nothing. */
public final class RewardedVideoAd {
    public static final AdState STATE = new AdState();
    private static final List<RewardedVideoListener> listeners = new CopyOnWriteArrayList<>();

    private RewardedVideoAd() {}

    public static void addAdListener(RewardedVideoListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public static void removeAdListener(RewardedVideoListener listener) {
        listeners.remove(listener);
    }

    public static boolean isReady() {
        return STATE.anyReady();
    }

    public static void setExtId(String placementId, String extId) {
        STATE.setExtId(placementId, extId);
    }

    public static void showAd(String placementId) {
        STATE.consume(placementId);
    }
}
