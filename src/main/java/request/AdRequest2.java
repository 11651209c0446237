package request;

import android.content.Context;

import app.model2.Progress;

/**
 * The SDK's ad request as app.ads8.AdEventHandler builds it on event 4 (a load asked by the host) and hands it to
 * app.integrity.AdTracker: whether it is a test request, the context it is made from, the slot of the config's
 * first slot list entry and the level bounds of the campaign (Progress). Built with {@link AdRequestBuilder}.
 */
public final class AdRequest2 {
    public final boolean testMode;
    public final Context context;
    public final String slotId;
    public final Progress progress;

    public AdRequest2(AdRequestBuilder builder) {
        this.testMode = builder.testMode;
        this.context = builder.context;
        this.slotId = builder.slotId;
        this.progress = builder.progress;
    }

    public static final class AdRequestBuilder {
        public boolean testMode;
        public Context context;
        public String slotId;
        public Progress progress;
    }
}
