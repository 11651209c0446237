// Stand-in for the AdGem offerwall SDK (com.adgem.android), which no registry serves: it shows nothing, pays nothing,
// and has the offerwall ready only when a test says so.
package com.adgem.android;

/** Told of offerwall state changes and rewards. */
public interface OfferWallCallback {
    default void onOfferWallStateChanged(int newState) {}

    default void onOfferWallReward(int amount) {}

    default void onOfferWallClosed() {}
}
