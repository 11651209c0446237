/*
 * Zero-argument callback that logs a checkInShow analytics event with the controller's title each
 * time it is invoked, then returns Unit.
 */
package video.overlay;

import app.ui.SdkHelper;
import video.screen.VideoFeedController;

public final class CheckInShowLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    public final VideoFeedController controller;

    @Override
    public final kotlin.Unit invoke() {
        SdkHelper.trackElementClick("checkInShow", this.controller.getTitle());
        return kotlin.Unit.INSTANCE;
    }

    public CheckInShowLambda(VideoFeedController videoFeedController) {
        super(0);
        this.controller = videoFeedController;
    }
}
