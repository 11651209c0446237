/*
 * Contract for a video screen's host: a channels-ready callback, plus the page view and floating
 * controller it owns.
 */
package app.video.coroutines;

import video.overlay.FloatingVideoController;
import video.screen.VideoPageView;

public interface VideoHost {
    void onChannelsReady();

    VideoPageView getAdController();

    FloatingVideoController getDataSource();
}
