package app.dispatch;

import app.ads3.AdsConfig;
import app.model2.LandpageParam;
import app.ui.SdkHelper;

public final class ErrorLogger implements ReportHelper.ResultCallback {

    public ErrorLogger() {
    }

    @Override
    public final void onResult(String result, LandpageParam entry) {
        String source = entry.source;
        String key = AdsConfig.appKey;
        int statusCode = AdsConfig.Holder.instance.getCode();
        if (statusCode == 0) return;
        SdkHelper.reportWithSource(statusCode, "", source, result);
    }
}
