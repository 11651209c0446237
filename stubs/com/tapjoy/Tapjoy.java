// Stand-in for the Tapjoy offerwall SDK (com.tapjoy), which no registry serves: it shows nothing, pays nothing, and
// connects or has content ready only when a test says so.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;

import java.util.Hashtable;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The SDK entry. connect() succeeds only after a test has called setConnectable(true). */
public final class Tapjoy {
    private static volatile boolean connectable;
    private static volatile boolean connected;
    private static volatile boolean debugEnabled;
    private static volatile Activity activity;
    private static final Set<String> placementsWithContent = ConcurrentHashMap.newKeySet();

    private Tapjoy() {}

    /** A test's own call: whether the next connect() succeeds. */
    public static void setConnectable(boolean value) {
        connectable = value;
    }

    /** A test's own call: whether a placement has content to show. */
    public static void setContentAvailable(String placementName, boolean available) {
        if (available) placementsWithContent.add(placementName); else placementsWithContent.remove(placementName);
    }

    static boolean hasContent(String placementName) {
        return placementName != null && placementsWithContent.contains(placementName);
    }

    public static boolean connect(Context context, String sdkKey, Hashtable<String, ?> flags, TJConnectListener listener) {
        connected = connectable && sdkKey != null && !sdkKey.isEmpty();
        if (listener != null) {
            if (connected) listener.onConnectSuccess(); else listener.onConnectFailure();
        }
        return connected;
    }

    public static boolean isConnected() {
        return connected;
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void setActivity(Activity value) {
        activity = value;
    }

    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(placementName, listener);
    }

    public static void endSession() {
        activity = null;
    }
}
