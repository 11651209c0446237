// Stand-in for the OpenMediation ads SDK (com.openmediation.sdk), which no registry serves: it shows nothing, pays nothing
// and reports ready/loaded only when a test says so.
package com.openmediation.sdk;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The SDK entry: init and impression listeners. Init succeeds at once; no ad network is reached. */
public final class OmAds {
    private static volatile InitConfiguration configuration;
    private static final List<ImpressionDataListener> impressionListeners = new CopyOnWriteArrayList<>();

    private OmAds() {}

    public static void init(Activity activity, InitConfiguration config, InitCallback callback) {
        configuration = config;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public static boolean isInit() {
        return configuration != null;
    }

    public static void addImpressionDataListener(ImpressionDataListener listener) {
        if (listener != null) {
            impressionListeners.add(listener);
        }
    }

    public static void removeImpressionDataListener(ImpressionDataListener listener) {
        impressionListeners.remove(listener);
    }
}
