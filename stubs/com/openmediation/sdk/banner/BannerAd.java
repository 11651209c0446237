// Stand-in for the OpenMediation ads SDK (com.openmediation.sdk), which no registry serves: it shows nothing, pays nothing
// and reports ready/loaded only when a test says so.
package com.openmediation.sdk.banner;

import com.openmediation.sdk.AdState;

/** A banner of one placement. It loads only when a test has marked the placement ready, and shows nothing. */
public final class BannerAd {
    public static final AdState STATE = new AdState();

    private final String placementId;
    private final BannerAdListener listener;
    private AdSize adSize = AdSize.SMART;
    private boolean loaded;
    private boolean destroyed;

    public BannerAd(String placementId, BannerAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setAdSize(AdSize size) {
        this.adSize = size;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void loadAd() {
        loaded = !destroyed && STATE.isReady(placementId);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public String getPlacementId() {
        return placementId;
    }

    public BannerAdListener getListener() {
        return listener;
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
