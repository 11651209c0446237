package app.dispatch;

import app.ads3.AdsSettings;
import app.model2.LandpageParam;
import app.ui.SdkHelper;

public final class AdCallback implements ReportHelper.ResultCallback {
    @Override
    public void onResult(String sourceUrl, LandpageParam param) {
        String adUnitId = param.placement;
        String adNetworkName = param.source;
        String currentKey = AdsSettings.currentKey;

        int result = AdsSettings.Holder.INSTANCE.getResultCode();
        if (result != 0) {
            SdkHelper.reportWithSource(result, adUnitId, adNetworkName, sourceUrl);
        }
    }
}
