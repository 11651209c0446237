// Stand-in for the Chartboost ads SDK (com.chartboost.sdk), which no registry serves: it shows nothing, pays nothing,
// and an ad is cached (loaded) only when a test says so.
package com.chartboost.sdk.callbacks;

import com.chartboost.sdk.ads.Ad;

/** Events every ad kind reports. error is null when the step worked. */
public interface AdCallback {
    default void onAdLoaded(Ad ad, String error) {}

    default void onAdRequestedToShow(Ad ad) {}

    default void onAdShown(Ad ad, String error) {}

    default void onAdClicked(Ad ad, String error) {}

    default void onImpressionRecorded(Ad ad) {}
}
