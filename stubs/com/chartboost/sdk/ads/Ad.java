// Stand-in for the Chartboost ads SDK (com.chartboost.sdk), which no registry serves: it shows nothing, pays nothing,
// and an ad is cached (loaded) only when a test says so.
package com.chartboost.sdk.ads;

/** One ad of a location: cache (load) it, then show it. */
public interface Ad {
    String getLocation();

    void cache();

    void show();

    boolean isCached();

    void clearCache();
}
