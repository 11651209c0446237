package app.dispatch;

import app.crypto.AppUtils;
import app.model2.LandpageParam;

public final class LogCallbackA2 implements ReportHelper.ResultCallback {

    public final AdEventSink.Owner owner;
    public final int type;

    public LogCallbackA2(AdEventSink.Owner statsSnapshot, int i) {
        this.type = i;
        this.owner = statsSnapshot;
    }

    @Override
    public final void onResult(String str, LandpageParam landpageParam) {
        switch (type) {
            case 0:
                owner.outer.getClass();
                AppUtils.launchOfferwall(4, null, null, str);
                break;
            default:
                AdEventSink sink = owner.outer;
                String str2 = landpageParam.placement;
                sink.getClass();
                AppUtils.launchOfferwall(15, "", str2, "");
                break;
        }
    }
}
