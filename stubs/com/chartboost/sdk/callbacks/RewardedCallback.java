// Stand-in for the Chartboost ads SDK (com.chartboost.sdk), which no registry serves: it shows nothing, pays nothing,
// and an ad is cached (loaded) only when a test says so.
package com.chartboost.sdk.callbacks;

import com.chartboost.sdk.ads.Ad;

/** Rewarded-video events. */
public interface RewardedCallback extends AdCallback {
    default void onAdDismiss(Ad ad) {}

    default void onRewardEarned(Ad ad, int reward) {}
}
