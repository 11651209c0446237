/*
 * Builds interstitial and rewarded ads, each paired with the signal entry found for its placement
 * id, then starts the load on a task run through AppUtils.execute. The load tasks write finished
 * ads back into loadedAds. One ErrorCause object serves as the signal store: its data map is read
 * here and it is passed to the SignalCollector.
 */
package app.ads2;

import android.content.Context;

import app.ads.signal.SignalCollector;
import app.ads.signal.SignalEntry;
import app.dispatch.ErrorCause;
import app.scar.ads.InterstitialScarAd;
import app.scar.ads.RewardedScarAd;
import app.scar.api.AdRequestInfo;
import app.scar.core.AdsErrorHandler;
import app.scar.core.ScarAdapterBase;

import cache.AppUtils;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import java.util.Map;

public final class ScarAdapter extends ScarAdapterBase {
    public ErrorCause cache = new ErrorCause(5);

    public ScarAdapter(AdsErrorHandler adsErrorHandler) {
        super(adsErrorHandler);
        // The collector receives the same cache object whose data map the load methods read.
        this.signalCollector = new SignalCollector(this.cache);
    }

    @Override
    public final void loadInterstitialAd(Context context, AdRequestInfo adRequestInfo, ScarInterstitialAdHandler scarInterstitialAdHandler) {
        // When the map has no entry for the placement id, get returns null and the ad is built
        // with a null signal entry.
        InterstitialScarAd interstitialAd = new InterstitialScarAd(context, (SignalEntry) ((Map) this.cache.data).get(adRequestInfo.placementId), adRequestInfo, this.errorHandler, scarInterstitialAdHandler);
        AppUtils.execute(new AdLoadTask(this, interstitialAd, adRequestInfo));
    }

    @Override
    public final void loadRewardedAd(Context context, AdRequestInfo adRequestInfo, ScarRewardedAdHandler scarRewardedAdHandler) {
        RewardedScarAd rewardedAd = new RewardedScarAd(context, (SignalEntry) ((Map) this.cache.data).get(adRequestInfo.placementId), adRequestInfo, this.errorHandler, scarRewardedAdHandler);
        AppUtils.execute(new RewardedLoadTask(this, rewardedAd, adRequestInfo));
    }
}
