// Stand-in for the Chartboost ads SDK (com.chartboost.sdk), which no registry serves: it shows nothing, pays nothing,
// and an ad is cached (loaded) only when a test says so.
package com.chartboost.sdk.ads;

import com.chartboost.sdk.callbacks.InterstitialCallback;

/** A full-screen ad of one location. Showing it shows nothing. */
public class Interstitial implements Ad {
    private final String location;
    private final InterstitialCallback callback;
    private boolean cached;

    public Interstitial(String location, InterstitialCallback callback) {
        this.location = location;
        this.callback = callback;
    }

    @Override
    public String getLocation() {
        return location;
    }

    @Override
    public void cache() {
        cached = AdCache.isFilled(location);
        if (callback != null) callback.onAdLoaded(this, cached ? null : "NO_AD_FOUND");
    }

    @Override
    public void show() {
        if (callback != null) callback.onAdRequestedToShow(this);
        if (!cached) {
            if (callback != null) callback.onAdShown(this, "NO_CACHED_AD");
            return;
        }
        cached = false;
        if (callback != null) {
            callback.onAdShown(this, null);
            callback.onAdDismiss(this);
        }
    }

    @Override
    public boolean isCached() {
        return cached;
    }

    @Override
    public void clearCache() {
        cached = false;
    }
}
