/*
 * Builds SCAR interstitial and rewarded loaders and schedules each through sm.b_2.Y, wrapped in
 * its matching load task. Both paths look up adCache.b by the config's a key and pass the found
 * value to the new loader, or null when no entry exists, together with the config and this.d.
 */
package app.adcache;

import android.content.Context;

import bk.d_2;
import bk.i_2;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import app.ui.f2_2;

import java.util.Map;

public final class ScarAdLoader extends i_2 {
    public f2_2 adCache;

    public ScarAdLoader(d_2 errorHandler) {
        super(errorHandler);
        // adCache is created before this.a so that the jk.c_2 built next wraps the same instance
        // that both load methods later read.
        adCache = new f2_2(6);
        this.a = new jk.c_2(adCache);
    }

    @Override
    public final void a(
            Context context,
            ck.c_2 adConfig,
            ScarInterstitialAdHandler scarInterstitialAdHandler) {
        ik.b_2 loader = new ik.b_2(context,
                (jk.b_2) (((Map) adCache.b).get(adConfig.a)),
                adConfig,
                this.d,
                scarInterstitialAdHandler);

        sm.b_2.Y(new CacheAdLoadTask(this, loader, adConfig));
    }


    @Override
    public final void b(
            Context context,
            ck.c_2 adConfig,
            ScarRewardedAdHandler scarRewardedAdHandler) {
        ik.d_2 loader = new ik.d_2(context,
                (jk.b_2) (((Map) adCache.b).get(adConfig.a)),
                adConfig,
                this.d);

        sm.b_2.Y(new RewardedAdLoadTask(this, loader, adConfig));
    }
}
