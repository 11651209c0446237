// Stand-in for the Chartboost ads SDK (com.chartboost.sdk), which no registry serves: it shows nothing, pays nothing,
// and an ad is cached (loaded) only when a test says so.
package com.chartboost.sdk.ads;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Which locations a test has given an ad to; cache() loads only those. */
public final class AdCache {
    private static final Set<String> filled = ConcurrentHashMap.newKeySet();

    private AdCache() {}

    /** A test's own call: whether the next cache() of this location gets an ad. */
    public static void setFilled(String location, boolean value) {
        if (value) filled.add(location); else filled.remove(location);
    }

    static boolean isFilled(String location) {
        return location != null && filled.contains(location);
    }
}
