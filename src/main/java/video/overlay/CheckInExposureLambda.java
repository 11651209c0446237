/*
 * Zero-argument callback that records a checkInShow analytics event carrying the controller's
 * title. It returns Unit and keeps no state, so each call logs a separate event.
 */
package video.overlay;

import app.ui.SdkHelper;
import video.screen.VideoFeedController;

public final class CheckInExposureLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    public final VideoFeedController controller;

    public CheckInExposureLambda(VideoFeedController videoFeedController) {
        super(0);
        this.controller = videoFeedController;
    }

    @Override
    public final kotlin.Unit invoke() {
        SdkHelper.trackElementClick("checkInShow", this.controller.getTitle());
        return kotlin.Unit.INSTANCE;
    }
}
