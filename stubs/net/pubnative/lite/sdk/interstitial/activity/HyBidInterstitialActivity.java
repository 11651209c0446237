// Stand-in for the Verve HyBid ads SDK (net.pubnative.lite.sdk), which no registry serves: it shows nothing and pays nothing.
package net.pubnative.lite.sdk.interstitial.activity;

import android.app.Activity;

/** The activity that would show a full-screen ad; the stand-in's is empty and only closes. */
public class HyBidInterstitialActivity extends Activity {
    /** Closes the ad screen. */
    public void dismiss() {
        finish();
    }
}
