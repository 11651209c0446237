// Stand-in for the OpenMediation ads SDK (com.openmediation.sdk), which no registry serves: it shows nothing, pays nothing
// and reports ready/loaded only when a test says so.
package com.openmediation.sdk.splash;

import com.openmediation.sdk.AdState;

/** Splash ads: a placement is ready only when a test says so; loading fetches nothing. */
public final class SplashAd {
    public static final AdState STATE = new AdState();

    private SplashAd() {}

    public static void loadAd(String placementId) {
        // no network here: readiness comes from STATE alone
    }

    public static boolean isReady(String placementId) {
        return STATE.isReady(placementId);
    }

    public static void showAd(String placementId) {
        STATE.consume(placementId);
    }
}
