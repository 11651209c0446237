// Stand-in for the TapResearch survey SDK (com.tapr.sdk), which no registry serves: it shows no survey and pays nothing.
package com.tapr.sdk;

import android.app.Application;

/** The SDK entry: configure once, then settings on the instance. No survey is fetched. */
public final class TapResearch {
    private static volatile TapResearch instance;

    private final String apiToken;
    private final PlacementEventListener listener;
    private boolean debugMode;
    private String uniqueUserIdentifier;

    private TapResearch(String apiToken, PlacementEventListener listener) {
        this.apiToken = apiToken;
        this.listener = listener;
    }

    public static synchronized void configure(String apiToken, Application application, PlacementEventListener listener) {
        instance = new TapResearch(apiToken, listener);
    }

    /** The configured instance; configure() comes first. */
    public static TapResearch getInstance() {
        TapResearch current = instance;
        if (current == null) {
            throw new IllegalStateException("TapResearch.configure was not called");
        }
        return current;
    }

    public void setDebugMode(boolean enabled) {
        this.debugMode = enabled;
    }

    public void setUniqueUserIdentifier(String userIdentifier) {
        this.uniqueUserIdentifier = userIdentifier;
    }

    public String getUniqueUserIdentifier() {
        return uniqueUserIdentifier;
    }
}
