/*
 * Builds one interstitial or rewarded loader per request and wraps it in a load task given to
 * AppUtils.execute. Each loader gets the ScarAdData stored under the request's ad unit id in
 * adStorage's map, the inherited config and the caller's handler. The task later stores the loader
 * in loaders once its load succeeds.
 */
package app.ads6;

import adsbase.ScarAdConfig;
import adsbase.ScarAdControllerBase;

import adsdata.ScarAdData;
import adsdata.ScarAdFactory;
import adsdata.ScarAdHolder;

import adsloader.InterstitialLoader;
import adsloader.RewardedLoader;

import adsrequest.AdRequest;

import android.content.Context;

import cache.AppUtils;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import java.util.Map;

public final class ScarAdController extends ScarAdControllerBase {
    public ScarAdHolder adStorage;

    public ScarAdController(ScarAdConfig scarAdConfig) {
        super(scarAdConfig);
        // One holder is shared by adStorage and the factory, so data the factory works with is in
        // the same adsMap that the load methods read.
        ScarAdHolder scarAdHolder = new ScarAdHolder(0);
        this.adStorage = scarAdHolder;
        this.adFactory = new ScarAdFactory(scarAdHolder);
    }

    @Override
    public final void loadInterstitial(Context context, AdRequest adRequest, ScarInterstitialAdHandler scarInterstitialAdHandler) {
        // The lookup uses the request's ad unit id; a unit with no stored data yields null from
        // the map, and that null is what the loader receives.
        InterstitialLoader interstitialLoader = new InterstitialLoader(context, (ScarAdData) ((Map) this.adStorage.adsMap).get(adRequest.adUnitId), adRequest, this.config, scarInterstitialAdHandler);
        // Only construction happens here; the load itself starts in the task's run method.
        AppUtils.execute(new InterstitialLoadTask(this, interstitialLoader, adRequest));
    }

    @Override
    public final void loadRewarded(Context context, AdRequest adRequest, ScarRewardedAdHandler scarRewardedAdHandler) {
        RewardedLoader rewardedLoader = new RewardedLoader(context, (ScarAdData) ((Map) this.adStorage.adsMap).get(adRequest.adUnitId), adRequest, this.config, scarRewardedAdHandler);
        AppUtils.execute(new RewardedLoadTask(this, rewardedLoader, adRequest));
    }
}
