// Stand-in for the Chartboost ads SDK (com.chartboost.sdk), which no registry serves: it shows nothing, pays nothing,
// and an ad is cached (loaded) only when a test says so.
package com.chartboost.sdk.callbacks;

import com.chartboost.sdk.ads.Ad;

/** Interstitial events. */
public interface InterstitialCallback extends AdCallback {
    default void onAdDismiss(Ad ad) {}
}
