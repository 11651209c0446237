/*
 * Wraps one AppLovin MAX interstitial for a single ad unit and creates it lazily from the current
 * activity. isReady starts a load and returns false while no ad exists, so callers poll it until
 * the ad is ready. The InterstitialListener built in the constructor receives ad events, and this
 * class receives revenue callbacks and forwards each one to the shared ImpressionTracker.
 */
package app.ads4;

import android.app.Activity;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.ads.MaxInterstitialAd;

import app.context.AppState;
import app.crypto.AppUtils;

public final class MaxInterstitialWrapper implements InterstitialListener.Callback, MaxAdRevenueListener {
    public static final String REVENUE_TAG = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public MaxInterstitialAd interstitialAd;
    public InterstitialListener listener;
    public Object lock = new Object();
    public String adUnitId = null;

    public MaxInterstitialWrapper(String adUnitId) {
        this.adUnitId = adUnitId;
        this.listener = new InterstitialListener(this);
    }

    /**
     * The first call always returns false, because the ad is created only inside loadAd. It also
     * stays null when there is no activity or no ad unit id.
     */
    public boolean isReady() {
        MaxInterstitialAd maxInterstitialAd = this.interstitialAd;
        if (maxInterstitialAd == null) {
            loadAd();
            return false;
        }
        return maxInterstitialAd.isReady();
    }

    public void loadAd() {
        Activity currentActivity = AppState.getCurrentActivity();
        if (currentActivity != null && !TextUtils.isEmpty(this.adUnitId)) {
            synchronized (this.lock) {
                // Checking for null inside the lock keeps concurrent callers from creating two
                // ads. Both listeners are attached once, when the ad is created.
                if (this.interstitialAd == null) {
                    this.interstitialAd = new MaxInterstitialAd(this.adUnitId, currentActivity);
                    this.interstitialAd.setListener(this.listener);
                    this.interstitialAd.setRevenueListener(this);
                }
            }
            // This call runs outside the lock, so each loadAd call requests a load even when the
            // ad already exists.
            this.interstitialAd.loadAd();
        }
    }

    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {
        String tag = REVENUE_TAG;
        StringBuilder builder = new StringBuilder();
        androidx.constraintlayout.core.a_2.o(new byte[]{}, new byte[]{}, builder, maxAd, null, builder, tag);
        // Passes the paid ad to the process-wide tracker instance.
        ImpressionTracker.InstanceHolder.INSTANCE.notifyImpression(maxAd);
    }
}
