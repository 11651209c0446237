// Stand-in for the Chartboost ads SDK (com.chartboost.sdk), which no registry serves: it shows nothing, pays nothing,
// and an ad is cached (loaded) only when a test says so.
package com.chartboost.sdk.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.chartboost.sdk.callbacks.BannerCallback;

/** A banner view of one location: a plain, empty frame. */
public class Banner extends FrameLayout implements Ad {
    private final String location;
    private final BannerCallback callback;
    private boolean cached;

    public Banner(Context context, String location, BannerCallback callback) {
        super(context);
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
        setVisibility(cached ? View.VISIBLE : View.GONE);
        if (callback != null) callback.onAdShown(this, cached ? null : "NO_CACHED_AD");
    }

    @Override
    public boolean isCached() {
        return cached;
    }

    @Override
    public void clearCache() {
        cached = false;
    }

    /** Takes the banner off the screen. */
    public void detach() {
        setVisibility(View.GONE);
    }
}
