/*
 * Forwards a report result and its entry's source to SdkHelper, tagged with the user's platform
 * code.
 */
package app.dispatch;

import adstate.AppState;
import app.model2.LandpageParam;
import app.ui.SdkHelper;

public final class ErrorLogger implements ReportHelper.ResultCallback {

    public ErrorLogger() {
    }

    @Override
    public final void onResult(String result, LandpageParam entry) {
        String source = entry.source;
        int statusCode = AppState.getInstance().userState.platform;
        // A platform of 0 means nothing is reported.
        if (statusCode == 0) return;
        SdkHelper.reportWithSource(statusCode, "", source, result);
    }
}
