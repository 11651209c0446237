/*
 * Wraps one AppLovin MAX rewarded ad for a fixed ad unit id. load creates the ad lazily on the
 * current activity, attaches the RewardedAdBridge from the constructor and this object as revenue
 * listener, then starts loading. isReady triggers that load when no ad exists yet, and each paid
 * revenue event goes to the impression tracker.
 */
package app.ads4;

import android.app.Activity;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import app.context.AppState;
import app.crypto.AppUtils;

public final class RewardedAdWrapper implements RewardedAdBridge.RetryHost, MaxAdRevenueListener {

    public static final String TAG = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public final String adUnitId;
    public MaxRewardedAd rewardedAd;
    public final Object lock = new Object();
    public RewardedAdBridge listener;

    public RewardedAdWrapper(String unitId) {
        this.adUnitId = unitId;
        listener = new RewardedAdBridge(this);
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        String tag = TAG;
        StringBuilder sb = new StringBuilder();
        androidx.constraintlayout.core.a_2.o(new byte[]{}, new byte[]{}, sb, ad, null, sb, tag);
        ImpressionTracker.InstanceHolder.INSTANCE.notifyImpression(ad);
    }

    public boolean isReady() {
        // A null ad means no ad has been created yet, so this starts a load and reports not ready;
        // the caller must ask again later.
        MaxRewardedAd r = this.rewardedAd;
        if (r == null) {
            load();
            return false;
        }
        return r.isReady();
    }

    public void load() {
        Activity activity = AppState.getCurrentActivity();
        // Without an activity or a unit id nothing is created, so isReady keeps returning false.
        if (activity == null || TextUtils.isEmpty(this.adUnitId)) {
            return;
        }
        // The lock stops two threads from each creating an instance; loadAd then runs outside it.
        synchronized (this.lock) {
            if (this.rewardedAd == null) {
                MaxRewardedAd rewardedInstance = MaxRewardedAd.getInstance(this.adUnitId, activity);
                this.rewardedAd = rewardedInstance;
                rewardedInstance.setListener(this.listener);
                this.rewardedAd.setRevenueListener(this);
            } else if (activity != this.rewardedAd.getActivity()) {
                MaxRewardedAd.updateActivity(activity);
            }
        }
        this.rewardedAd.loadAd();
    }

}
