package app.crypto;

import app.callback.RequestCallback2;
import app.net.ApiConstants;
import app.net.JsonRequest;
import net.report.PayloadBuilder;
import request.RequestFactory;

/**
 * Sends the SDK's re-task report (net.report.CountedPayload: app.ui.RewardChecker when a task
 * starts, app.ui.FeedListFragment for the listed offers whose target is type 17) to the SDK server;
 * the reply goes to the callback, and is dropped when there is none.
 */
public final class ReportSender {

    private ReportSender() {
    }

    public static void submit(RequestFactory params, PayloadBuilder payload, RequestCallback2 callback) {
        new JsonRequest().requestJson(ApiConstants.baseUrl + ApiConstants.retaskPath, params, payload, callback);
    }
}
