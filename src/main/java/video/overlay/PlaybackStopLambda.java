/*
 * Reverses PlaybackStartLambda on the same controller. It resumes the page's player only if the
 * player is stopped and isReady shows the start callback paused it, then clears isReady. It also
 * clears the paused-by-dialog mark on the host's child page and on the page when either is a home
 * fragment. When isReady is false, nothing is resumed.
 */
package video.overlay;

import app.video.component.VideoTencentComponent;
import app.video.coroutines.VideoHost;
import app.video.home.VideoFragment;
import app.videofeed.BaseGaldeVelFragment;
import video.home.ui.HomeVideoFragment;
import video.screen.VideoPageView;

public final class PlaybackStopLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    public final FloatingVideoController controller;

    public PlaybackStopLambda(FloatingVideoController floatingVideoController) {
        super(0);
        this.controller = floatingVideoController;
    }

    @Override
    public final kotlin.Unit invoke() {
        FloatingVideoController floatingVideoController = this.controller;
        VideoFragment videoFragment = (floatingVideoController.videoDelegate instanceof VideoFragment ? (VideoFragment) floatingVideoController.videoDelegate : null);
        if (videoFragment != null) {
            VideoTencentComponent videoTencentComponent = videoFragment.getVideoTencentComponent();
            // resume only if playback was paused by the start lambda
            if (!videoTencentComponent.isPlaying() && floatingVideoController.isReady) {
                videoTencentComponent.onResume();
            }
            // Cleared even when no resume was needed, so a second stop call does not resume.
            floatingVideoController.isReady = false;
        }
        BaseGaldeVelFragment pageFragment = null;
        VideoHost videoHost = floatingVideoController.videoDelegate instanceof VideoHost ? (VideoHost) floatingVideoController.videoDelegate : null;
        // For a page that is not a VideoHost, the child lookup yields null and only the page
        // itself is checked.
        VideoPageView childPage = videoHost == null ? null : videoHost.getAdController();
        BaseGaldeVelFragment childFragment = childPage instanceof HomeVideoFragment ? (HomeVideoFragment) childPage : null;
        if (childFragment != null) {
            childFragment.setPausedByDialog(false);
        }
        VideoPageView videoPageView = floatingVideoController.videoDelegate;
        if (videoPageView instanceof HomeVideoFragment) {
            pageFragment = (HomeVideoFragment) videoPageView;
        }
        if (pageFragment != null) {
            pageFragment.setPausedByDialog(false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
