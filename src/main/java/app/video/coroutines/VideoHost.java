package app.video.coroutines;

import video.overlay.FloatingVideoController;
import video.screen.VideoPageView;

public interface VideoHost {
    void release();

    /**
     * Getter names do not match their return types, so rely on the declared types.
     */
    VideoPageView getAdController();

    FloatingVideoController getDataSource();
}
