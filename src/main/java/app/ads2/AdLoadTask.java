/*
 * Loads an interstitial ad on a task run through AppUtils.execute, which ScarAdapter submits after
 * building the ad. When the load listener reports success, the ad is stored in the adapter's
 * loadedAds under the request's placement id, where it can be looked up later.
 */
package app.ads2;

import app.scar.ads.InterstitialScarAd;
import app.scar.api.AdLoadListener;
import app.scar.api.AdRequestInfo;

public final class AdLoadTask implements Runnable {
    public final ScarAdapter adapter;
    public final InterstitialScarAd handler;
    public final AdRequestInfo request;

    public AdLoadTask(ScarAdapter scarAdapter, InterstitialScarAd interstitialAd, AdRequestInfo adRequestInfo) {
        this.adapter = scarAdapter;
        this.handler = interstitialAd;
        this.request = adRequestInfo;
    }

    @Override
    public final void run() {
        // Only onAdLoaded is overridden here, so nothing in this task records a failed load.
        this.handler.load(new AdLoadListener() {
            @Override
            public final void onAdLoaded() {
                // Keep the loaded ad, keyed by its request
                String str = AdLoadTask.this.request.placementId;
                InterstitialScarAd ad = AdLoadTask.this.handler;
                ScarAdapter scarAdapter = AdLoadTask.this.adapter;
                scarAdapter.loadedAds.put(str, ad);
            }
        });
    }
}
