/*
 * Runs an interstitial loader's load when the task is executed and, once the load callback reports
 * success, records that loader in the controller's loaders under the request's ad unit id.
 */
package app.ads6;

import adsloader.InterstitialLoader;

import adsrequest.AdRequest;
import adsrequest.LoadCallback;

public final class InterstitialLoadTask implements Runnable {
    public final ScarAdController adManager;
    public final AdRequest adRequest;
    public final InterstitialLoader loader;

    public InterstitialLoadTask(ScarAdController scarAdController, InterstitialLoader interstitialLoader, AdRequest adRequest) {
        this.adManager = scarAdController;
        this.loader = interstitialLoader;
        this.adRequest = adRequest;
    }

    @Override
    public final void run() {
        this.loader.load(new LoadCallback() {
            @Override
            public final void onAdLoaded() {
                // Only this success callback stores the loader, so a load that never reports
                // onAdLoaded leaves no entry for the unit.
                InterstitialLoadTask.this.adManager.loaders.put(InterstitialLoadTask.this.adRequest.adUnitId, InterstitialLoadTask.this.loader);
            }
        });
    }
}
