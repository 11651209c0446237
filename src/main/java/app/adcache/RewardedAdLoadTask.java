/*
 * Rewarded counterpart of CacheAdLoadTask: run hands loader.a a callback whose onAdLoaded stores
 * this loader in owner.b keyed by adConfig.a, so the map entry is written once the load reports
 * success.
 */
package app.adcache;

import ck.b_2;
import ck.c_2;

import ik.d_2;

/**
 * scar加载激励广告并缓存的逻辑对象
 */
public final class RewardedAdLoadTask implements Runnable {
    public final d_2 loader;

    public final c_2 adConfig;

    public final ScarAdLoader owner;

    public RewardedAdLoadTask(ScarAdLoader scarAdLoader, d_2 loader, c_2 adConfig) {
        this.owner = scarAdLoader;
        this.loader = loader;
        this.adConfig = adConfig;
    }


    @Override
    public final void run() {
        loader.a(new b_2() {
            @Override
            public final void onAdLoaded() {
                RewardedAdLoadTask rewardedAdLoadTask = RewardedAdLoadTask.this;
                rewardedAdLoadTask.owner.b.put(rewardedAdLoadTask.adConfig.a, rewardedAdLoadTask.loader);
            }

        });
    }
}
