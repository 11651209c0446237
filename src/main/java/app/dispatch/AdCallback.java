/*
 * Reports a landing-page result with its placement, source and URL, tagged with the shared
 * user-state platform value, and skips the report when that value is 0.
 */
package app.dispatch;

import adstate.AppState;
import app.model2.LandpageParam;
import app.ui.SdkHelper;

public final class AdCallback implements ReportHelper.ResultCallback {
    @Override
    public void onResult(String sourceUrl, LandpageParam param) {
        String adUnitId = param.placement;
        String adNetworkName = param.source;

        int result = AppState.getInstance().userState.platform;
        if (result != 0) {
            SdkHelper.reportWithSource(result, adUnitId, adNetworkName, sourceUrl);
        }
    }
}
