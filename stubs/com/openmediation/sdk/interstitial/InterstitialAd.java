// Stand-in for the OpenMediation ads SDK (com.openmediation.sdk), which no registry serves: it shows nothing, pays nothing
// and reports ready/loaded only when a test says so.
package com.openmediation.sdk.interstitial;

import com.openmediation.sdk.AdState;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Interstitials: ready only when a test says so; showing one shows nothing and uses it up. */
public final class InterstitialAd {
    public static final AdState STATE = new AdState();
    private static final List<InterstitialAdListener> listeners = new CopyOnWriteArrayList<>();

    private InterstitialAd() {}

    public static void addAdListener(InterstitialAdListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public static void removeAdListener(InterstitialAdListener listener) {
        listeners.remove(listener);
    }

    public static boolean isReady() {
        return STATE.anyReady();
    }

    public static void showAd(String placementId) {
        STATE.consume(placementId);
    }
}
