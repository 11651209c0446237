package app.ads8;

import app.callback.RequestCallback2;
import app.model.ResponseData;

/** Takes the server's answer to a login report (AdManager.requestAd) and keeps it in the ReportHelper. */
public final class ResponseParser implements RequestCallback2 {
    public final ReportHelper helper;
    public final String tag;

    public ResponseParser(ReportHelper helper, String tag) {
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public final void onResponse(ResponseData responseData) {
        helper.record(tag, responseData.code, responseData.message, responseData.body);
    }

    @Override
    public final void onError(String message) {
        helper.record(tag, -1, message, null);
    }
}
