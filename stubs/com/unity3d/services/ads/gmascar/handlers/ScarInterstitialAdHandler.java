// Stand-in for the Unity Ads SDK GMA-SCAR handlers (com.unity3d.services.ads.gmascar), which no registry serves:
// the SCAR path loads and shows no ad.
package com.unity3d.services.ads.gmascar.handlers;

/** Receives the events of one SCAR interstitial ad; the stand-in sends none. */
public class ScarInterstitialAdHandler {
    public ScarInterstitialAdHandler() {
    }
}
