/*
 * Runnable that calls evaluateJavascript with the stored script on the controller's c field,
 * passing no result callback. Any Throwable from that call is caught and logged under the
 * controller's e tag, with the ad unit id and the API level.
 */
package app.webview2;

import android.os.Build;
import android.util.Log;

import com.ironsource.sdk.b.b_2;

public final class InjectJsTask implements Runnable {

    public b_2 controller;
    public String js;
    public String adUnitId;

    public InjectJsTask(b_2 controller, String js, String adUnitId) {
        this.controller = controller;
        this.js = js;
        this.adUnitId = adUnitId;
    }


    @Override
    public final void run() {
        try {
            this.controller.c.evaluateJavascript(this.js, null);
        } catch (Throwable uncaughtError) {
            Log.e(controller.e, "injectJavaScriptIntoWebView | Error while trying inject JS into external adUnit: " + this.adUnitId + "Android API level: " + Build.VERSION.SDK_INT);
        }
    }
}
