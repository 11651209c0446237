/*
 * Callbacks for the offerwall's lifecycle, offer clicks, credits and user-credit queries, one
 * method per event. An implementer must supply all ten, as the interface gives no defaults.
 */
package com.veldavex.sdk;

import org.json.JSONArray;

/**
 * Receives the offerwall's events, as OfferWall.offerWallCallback dispatches them.
 */
public interface OfferWallListener {
    void onOfferWallInitSuccess();

    void onOfferWallInitFail(String error);

    void onOfferWallOpened();

    void onOfferWallClosed();

    void onOfferLoadFail(String error);

    void onOfferWallCredited(double averagePoints, double credits);

    void onOfferWallOfferClicked(String offerId);

    void onOfferWallGetUserCredits(JSONArray userCredits);

    void onOfferWallGetUserCreditsError(String error);

    void onOfferWallMissingCreditsError();
}
