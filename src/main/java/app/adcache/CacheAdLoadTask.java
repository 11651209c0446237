/*
 * Runs one interstitial load and, when its callback's onAdLoaded fires, stores this loader in the
 * owning ScarAdLoader's b map under the config's a key, so the entry appears only after the load
 * reports success.
 */
package app.adcache;

import ck.c_2;

import ik.b_2;

// 用于ScarAdLoader缓存功能
public final class CacheAdLoadTask implements Runnable {
    public final b_2 loader;

    public final c_2 adConfig;

    public final ScarAdLoader owner;

    public CacheAdLoadTask(ScarAdLoader scarAdLoader, b_2 loader, c_2 adConfig) {
        this.owner = scarAdLoader;
        this.loader = loader;
        this.adConfig = adConfig;
    }


    @Override
    public final void run() {
        loader.a(new ck.b_2() {
            @Override
            public final void onAdLoaded() {
                CacheAdLoadTask cacheAdLoadTask = CacheAdLoadTask.this;
                cacheAdLoadTask.owner.b.put(cacheAdLoadTask.adConfig.a, cacheAdLoadTask.loader);
            }
        });
    }
}
