package app.dispatch;

import app.crypto.AppUtils;
import app.model2.LandpageParam;

public final class LogCallbackC implements ReportHelper.ResultCallback {

    public final AdEventSink.Owner owner;

    public LogCallbackC(AdEventSink.Owner owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onResult(String str, LandpageParam landpageParam) {
        AdEventSink sink = owner.outer;
        String str2 = landpageParam.source;
        String str3 = landpageParam.placement;
        sink.getClass();
        AppUtils.launchOfferwall(5, str2, str3, null);
    }
}
