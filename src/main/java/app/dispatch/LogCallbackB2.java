package app.dispatch;

import app.crypto.AppUtils;
import app.model2.LandpageParam;

public final class LogCallbackB2 implements ReportHelper.ResultCallback {

    public final AdEventSink.Owner owner;
    public final int type;

    public LogCallbackB2(AdEventSink.Owner statsSnapshot, int i) {
        this.type = i;
        this.owner = statsSnapshot;
    }

    @Override
    public final void onResult(String str, LandpageParam landpageParam) {
        switch (type) {
            case 0: {
                AdEventSink sink = this.owner.outer;
                String source = landpageParam.source;
                String placement = landpageParam.placement;
                sink.getClass();
                AppUtils.launchOfferwall(3, source, placement, null);
                break;
            }

            default: {
                this.owner.outer.getClass();
                AppUtils.launchOfferwall(16, "", "", "");
                break;
            }
        }
    }
}
