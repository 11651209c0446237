/*
 * Handles an Offer result by opening the market page for its landing-page package and reporting
 * each outcome through LrReporter. The branch is chosen by the tracking URL. If it is non-empty
 * and starts with either decoded prefix, the launch also needs the URL and a live application, and
 * afterwards the URL may be queued for tracking. Otherwise only the landing page is used. Every
 * path, whether success, missing input or exception, sends exactly one LrReporter payload before
 * the optional tracking enqueue.
 */
package app.ui;

import android.text.TextUtils;

import app.model.Offer;
import app.config2.LrReporter;
import app.context.AppState;
import app.crypto.AppUtils;
import app.device.DeviceInfo2;
import app.log.JsonPayload;
import app.tracking.TrackerBase;
import app.tracking.TrackerManager;
import app.tracking.TrackingWebViewClient;

public final class DeepLinkHandler implements ResultCallback4 {

    @Override
    public final void onResult(Offer result) {
        // Takes the tracking branch only when the URL is non-empty and matches one of the two
        // decoded prefixes; any other URL, including an empty one, falls to the landing-page-only
        // branch below.
        if (!TextUtils.isEmpty(result.getTrackingUrl()) && (result.getTrackingUrl().startsWith(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})) || result.getTrackingUrl().startsWith(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})))) {
            String pkg = result.getLandingPage();
            String url = result.getTrackingUrl();
            if (!TextUtils.isEmpty(pkg) && !TextUtils.isEmpty(url) && AppState.getApplication() != null) {
                // A null application context is reported with both values and ends handling
                // without launching anything.
                if (AppState.getApplication().getApplicationContext() == null) {
                    LrReporter.send(null, JsonPayload.buildPayload(null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new DataParams(this, pkg, url)));
                    return;
                }

                try {
                    // The success report is sent only after startActivity returns, so a launch
                    // that throws is reported only through the catch below.
                    AppState.getApplication().startActivity(DeviceInfo2.createMarketIntent(pkg));
                    LrReporter.send(null, JsonPayload.buildPayload(null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new RequestMap(this, pkg)));
                    TrackerManager manager = TrackerManager.getInstance();
                    // 仅对可追踪的链接提交上报任务
                    if (!TrackingWebViewClient.isExternalLink(url)) {
                        return;
                    }
                    TrackerBase.TrackItem task = new TrackerBase.TrackItem(url, "", "");
                    // An exception from building or queueing this task lands in the same catch, so
                    // an error report can follow a successful launch report.
                    manager.asyncTracker.enqueue(task);
                } catch (Exception e) {
                    LrReporter.send(null, JsonPayload.buildPayload(null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new ErrorParamsMapB(this, pkg, e)));
                }
            } else {
                // Reached when the landing page, the URL or the application is missing; all three
                // values are sent along.
                LrReporter.send(null, JsonPayload.buildPayload(null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new ArgsMapA(this, pkg, url)));
            }
        } else {
            String pkg = result.getLandingPage();
            // An empty landing page is reported and no launch is attempted.
            if (TextUtils.isEmpty(pkg)) {
                LrReporter.send(null, JsonPayload.buildPayload(null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new StringMap(this, pkg)));
            } else if (AppState.getApplication() != null) {
                try {
                    AppState.getApplication().startActivity(DeviceInfo2.createMarketIntent(pkg));
                    LrReporter.send(null, JsonPayload.buildPayload(null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new ParamMap3(this, pkg)));
                } catch (Exception e) {
                    LrReporter.send(null, JsonPayload.buildPayload(null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new ErrorParamsMap(this, pkg, e)));
                }
            } else {
                LrReporter.send(null, JsonPayload.buildPayload(null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new EventParams(this, pkg)));
            }
        }

    }
}
