/*
 * Shows an interstitial through the adapter held in the AdapterRegistry2 singleton, for
 * OpenMediation (type 3) or AppLovin MAX (type 10). Nothing is shown when no adapter is
 * registered, the type is unknown or the ad is not ready.
 */
package app.ads3;

import com.openmediation.sdk.interstitial.InterstitialAd;

import app.crypto.AppUtils;

import app.ui.SdkHelper;

import app.ads4.BaseAdAdapter;
import app.ads4.AdapterRegistry2;
import app.ads4.JsonUtils;
import app.ads4.MultiPlacementAdapter2;
import app.ads4.MaxInterstitialWrapper;
import app.ads4.OpenMediationInterstitialAdapter;

/**
 * Shows an interstitial ad.
 */

public final class InterstitialShower {

    /**
     * 显示插屏广告。
     *
     * @param adType   int 表示广告类型
     * @param alId String 表示广告位ID
     * @param placement   String 表示广告位置
     */
    public static void showInterstitial(final int adType, final String alId, String placement) {
        int adTypeNone = AdapterRegistry2.DEFAULT_TYPE;
        AdapterRegistry2 instance = AdapterRegistry2.InstanceHolder.INSTANCE;
        BaseAdAdapter adapter = instance.getAdapter(adType);
        if (adapter == null) {
            return;
        }
        switch (adType) {
            // OpenMediation 广告平台
            case 3:
                // The cast needs type 3 to be registered with an OpenMediation adapter. The ad is
                // shown by placement, and then an event built from code 1 and the placement is
                // reported.
                OpenMediationInterstitialAdapter omHandler = (OpenMediationInterstitialAdapter) adapter;
                SdkHelper.logInfo2(OpenMediationInterstitialAdapter.logTag, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + placement);
                if (omHandler.isReady(placement)) {
                    InterstitialAd.showAd(placement);
                    omHandler.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), JsonUtils.createJsonParams(1, placement));
                }
                break;
            // Applovin Max 广告平台
            case 10:
                MultiPlacementAdapter2 omHandler1 = (MultiPlacementAdapter2) adapter;
                // MAX sessions are looked up by alId rather than by placement. A missing or
                // unready session returns early, and placement is passed to showAd together with a
                // null second argument.
                MaxInterstitialWrapper lock = omHandler1.findSession(alId);
                if (lock == null || !lock.isReady()) {
                    return;
                }
                lock.interstitialAd.showAd(placement, (String) null);
                break;
            default:
                break;
        }
    }
}
