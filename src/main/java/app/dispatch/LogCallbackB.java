/*
 * Reacts to a report result by mode: mode 0 syncs the account state, and any other mode opens the
 * offerwall with code 13 and empty strings.
 */
package app.dispatch;

import app.crypto.AppUtils;
import app.di.AppHelper;
import app.model2.LandpageParam;

import java.util.HashMap;

public final class LogCallbackB implements ReportHelper.ResultCallback {
    public final int mode;
    public final HashMap params;

    /**
     * The int argument sets the mode and the map argument the params, whatever their names say.
     */
    public LogCallbackB(HashMap secretKey, int key) {
        this.mode = key;
        this.params = secretKey;
    }

    @Override
    public final void onResult(String data, LandpageParam entry) {
        switch (mode) {
            case 0:
                AppHelper.syncAccountState();
                break;
            default:
                AppUtils.launchOfferwall(13, "", "", "");
                break;
        }
    }
}
