// Stand-in for the OpenMediation ads SDK (com.openmediation.sdk), which no registry serves: it shows nothing, pays nothing
// and reports ready/loaded only when a test says so.
package com.openmediation.sdk.nativead;

import com.openmediation.sdk.AdState;

/** Native ads: loading fetches nothing; a placement is ready only when a test says so. */
public final class NativeAd {
    public static final AdState STATE = new AdState();

    private NativeAd() {}

    public static void loadAd(String placementId) {
        // no network here: readiness comes from STATE alone
    }

    public static boolean isReady(String placementId) {
        return STATE.isReady(placementId);
    }
}
