package app.ads3;

import com.openmediation.sdk.interstitial.InterstitialAd;

import app.crypto.AppUtils;

import app.ui.SdkHelper;

import app.ads4.BaseAdAdapter;
import adapters.InterstitialAdapterRegistry;
import app.ads4.JsonUtils;
import adapters.MaxInterstitialHandler;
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
        int adTypeNone = InterstitialAdapterRegistry.TYPE_NONE;
        InterstitialAdapterRegistry instance = InterstitialAdapterRegistry.Holder.INSTANCE;
        BaseAdAdapter adapter = instance.getHandler(adType);
        if (adapter == null) {
            return;
        }
        switch (adType) {
            // OpenMediation 广告平台
            case 3:
                OpenMediationInterstitialAdapter omHandler = (OpenMediationInterstitialAdapter) adapter;
                SdkHelper.logInfo(OpenMediationInterstitialAdapter.logTag, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + placement);
                if (omHandler.isReady(placement)) {
                    InterstitialAd.showAd(placement);
                    omHandler.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), JsonUtils.createJsonParams(1, placement));
                }
                break;
            // Applovin Max 广告平台
            case 10:
                MaxInterstitialHandler omHandler1 = (MaxInterstitialHandler) adapter;
                MaxInterstitialWrapper lock = omHandler1.findSession(alId);
                if (lock == null || !lock.isReady()) {
                    return;
                }
                lock.interstitialAd.showAd(placement, null);
                break;
            default:
                break;
        }
    }
}
