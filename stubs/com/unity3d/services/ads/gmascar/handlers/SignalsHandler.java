// Stand-in for the Unity Ads SDK GMA-SCAR handlers (com.unity3d.services.ads.gmascar), which no registry serves:
// the SCAR path loads and shows no ad.
package com.unity3d.services.ads.gmascar.handlers;

/** Gets the collected bidding signals (a JSON object of ad unit id to query), or why collecting failed. */
public interface SignalsHandler {
    void onSignalsCollected(String signalsJson);

    void onSignalsCollectionFailed(String errorMessage);
}
