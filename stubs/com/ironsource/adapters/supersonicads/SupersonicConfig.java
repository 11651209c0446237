// Stand-in for the ironSource mediation SDK offerwall API (com.ironsource), which no registry serves in a version that
// still has the offerwall: it shows nothing, pays nothing, and reports the offerwall available only when a test says so.
package com.ironsource.adapters.supersonicads;

import java.util.HashMap;
import java.util.Map;

/** Offerwall settings: client-side callbacks and the custom parameters sent with the offerwall. */
public final class SupersonicConfig {
    private static final SupersonicConfig INSTANCE = new SupersonicConfig();

    private boolean clientSideCallbacks;
    private final Map<String, String> offerwallCustomParams = new HashMap<>();

    private SupersonicConfig() {}

    public static SupersonicConfig getConfigObj() {
        return INSTANCE;
    }

    public synchronized void setClientSideCallbacks(boolean enabled) {
        this.clientSideCallbacks = enabled;
    }

    public synchronized boolean getClientSideCallbacks() {
        return clientSideCallbacks;
    }

    /** Replaces the custom parameters (values as text); null clears them. */
    public synchronized void setOfferwallCustomParams(Map<String, ?> params) {
        offerwallCustomParams.clear();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                offerwallCustomParams.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
    }

    public synchronized Map<String, String> getOfferwallCustomParams() {
        return new HashMap<>(offerwallCustomParams);
    }
}
