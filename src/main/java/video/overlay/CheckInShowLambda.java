package video.overlay;

import app.ui.SdkHelper;
import video.screen.VideoFeedController;

public final class CheckInShowLambda extends ml.l_2 implements ll.a_2 {

    public final VideoFeedController controller;

    /**
     * Logs a checkInShow click event tagged with the controller title on every invocation.
     */
    @Override
    public final Object invoke() {
        SdkHelper.trackElementClick("checkInShow", this.controller.getTitle());
        return al.m_2.a;
    }

    public CheckInShowLambda(VideoFeedController videoFeedController) {
        super(0);
        this.controller = videoFeedController;
    }
}
