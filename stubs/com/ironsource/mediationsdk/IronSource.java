// Stand-in for the ironSource mediation SDK offerwall API (com.ironsource), which no registry serves in a version that
// still has the offerwall: it shows nothing, pays nothing, and reports the offerwall available only when a test says so.
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.logger.LogListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

/** The SDK entry for the offerwall. Nothing is fetched; the offerwall is available only after setOfferwallAvailable(true). */
public final class IronSource {
    public enum AD_UNIT {
        REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER
    }

    private static volatile String userId;
    private static volatile LogListener logListener;
    private static volatile OfferwallListener offerwallListener;
    private static volatile String appKey;
    private static volatile boolean offerwallAvailable;

    private IronSource() {}

    public static void setUserId(String id) {
        userId = id;
    }

    public static String getUserId() {
        return userId;
    }

    public static void setLogListener(LogListener listener) {
        logListener = listener;
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    public static void init(Activity activity, String key, AD_UNIT... adUnits) {
        appKey = key;
        OfferwallListener listener = offerwallListener;
        if (listener != null) {
            listener.onOfferwallAvailable(offerwallAvailable);
        }
    }

    public static boolean isInitialized() {
        return appKey != null;
    }

    /** A test's own call: make the offerwall (un)available and tell the listener. */
    public static void setOfferwallAvailable(boolean available) {
        offerwallAvailable = available;
        OfferwallListener listener = offerwallListener;
        if (listener != null) {
            listener.onOfferwallAvailable(available);
        }
    }

    public static boolean isOfferwallAvailable() {
        return offerwallAvailable;
    }

    public static void showOfferwall() {
        showOfferwall(null);
    }

    /** Shows nothing: an unavailable offerwall fails to show, an available one opens and closes at once, paying nothing. */
    public static void showOfferwall(String placementName) {
        OfferwallListener listener = offerwallListener;
        if (listener == null) {
            return;
        }
        if (!offerwallAvailable) {
            listener.onOfferwallShowFailed(new IronSourceError(509, "Offerwall is not available"));
            return;
        }
        listener.onOfferwallOpened();
        listener.onOfferwallClosed();
    }
}
