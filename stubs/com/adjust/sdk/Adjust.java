// Stand-in for the Adjust attribution SDK (not served by the registry). It keeps the config and the
// foreground state and sends nothing: there is no attribution server here, so an attribution reaches the
// listener only when a test hands one in (deliverAttribution).
package com.adjust.sdk;

public final class Adjust {
    private static AdjustConfig config;
    private static boolean resumed;

    private Adjust() {
    }

    public static synchronized void onCreate(AdjustConfig adjustConfig) {
        if (adjustConfig == null || !adjustConfig.isValid()) {
            return;
        }
        if (config == null) {
            config = adjustConfig;
        }
    }

    public static synchronized void onResume() {
        resumed = true;
    }

    public static synchronized void onPause() {
        resumed = false;
    }

    public static synchronized boolean isEnabled() {
        return config != null;
    }

    public static synchronized boolean isResumed() {
        return resumed;
    }

    /** Hands an attribution to the config's listener (as the attribution server would). */
    public static void deliverAttribution(AdjustAttribution attribution) {
        AdjustConfig current;
        synchronized (Adjust.class) {
            current = config;
        }
        if (current != null && current.onAttributionChangedListener != null) {
            current.onAttributionChangedListener.onAttributionChanged(attribution);
        }
    }
}
