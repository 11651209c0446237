package support;

import app.ads4.AdapterRegistry2;
import app.ads4.BaseAdAdapter;

/** Readiness checks of the ad states (app.braribex.MaxAdProvider). */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** Whether the platform's interstitial adapter has an ad ready for the unit. */
    public static boolean isInterstitialReady(int platform, String adUnitId) {
        BaseAdAdapter adapter = AdapterRegistry2.InstanceHolder.INSTANCE.getAdapter(platform);
        return adapter != null && adapter.isReady(adUnitId);
    }
}
