/*
 * Loads a rewarded ad on a task run through AppUtils.execute, which ScarAdapter submits after
 * building the ad. When the load listener reports success, the ad is stored in the adapter's
 * loadedAds under the request's placement id, where it can be looked up later.
 */
package app.ads2;

import app.scar.ads.RewardedScarAd;
import app.scar.api.AdLoadListener;
import app.scar.api.AdRequestInfo;

public final class RewardedLoadTask implements Runnable {
    public final ScarAdapter adapter;
    public final RewardedScarAd handler;
    public final AdRequestInfo request;

    public RewardedLoadTask(ScarAdapter scarAdapter, RewardedScarAd rewardedAd, AdRequestInfo adRequestInfo) {
        this.adapter = scarAdapter;
        this.handler = rewardedAd;
        this.request = adRequestInfo;
    }

    @Override
    public final void run() {
        // Only onAdLoaded is overridden here, so nothing in this task records a failed load.
        this.handler.load(new AdLoadListener() {
            @Override
            public final void onAdLoaded() {
                // Keep the loaded ad, keyed by its request
                String str = RewardedLoadTask.this.request.placementId;
                RewardedScarAd ad = RewardedLoadTask.this.handler;
                ScarAdapter scarAdapter = RewardedLoadTask.this.adapter;
                scarAdapter.loadedAds.put(str, ad);
            }
        });
    }
}
