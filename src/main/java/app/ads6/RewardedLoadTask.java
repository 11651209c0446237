/*
 * Runs a rewarded loader's load when the task is executed and, once the callback reports success,
 * records that loader in the controller's loaders under the request's ad unit id.
 */
package app.ads6;

import adsloader.RewardedLoader;

import adsrequest.AdRequest;
import adsrequest.LoadCallback;

public final class RewardedLoadTask implements Runnable {
    public final ScarAdController adManager;
    public final AdRequest adRequest;
    public final RewardedLoader loader;

    public RewardedLoadTask(ScarAdController scarAdController, RewardedLoader rewardedLoader, AdRequest adRequest) {
        this.adManager = scarAdController;
        this.loader = rewardedLoader;
        this.adRequest = adRequest;
    }

    @Override
    public final void run() {
        this.loader.load(new LoadCallback() {
            @Override
            public final void onAdLoaded() {
                // Storing happens only here, so the loader is not found by unit id until its load
                // has succeeded.
                RewardedLoadTask.this.adManager.loaders.put(RewardedLoadTask.this.adRequest.adUnitId, RewardedLoadTask.this.loader);
            }
        });
    }
}
