/*
 * Pauses the page's own player on behalf of the floating video controller. It pauses a playing
 * VideoFragment player and sets the controller's isReady flag. It then marks the host's child page
 * and the page itself as paused by dialog when they are home fragments. PlaybackStopLambda reads
 * isReady to decide whether to resume.
 */
package video.overlay;

import app.video.component.VideoTencentComponent;
import app.video.coroutines.VideoHost;
import app.video.home.VideoFragment;
import app.videofeed.BaseGaldeVelFragment;
import video.home.ui.HomeVideoFragment;
import video.screen.VideoPageView;

public final class PlaybackStartLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    public final FloatingVideoController controller;

    public PlaybackStartLambda(FloatingVideoController floatingVideoController) {
        super(0);
        this.controller = floatingVideoController;
    }

    @Override
    public final kotlin.Unit invoke() {
        FloatingVideoController floatingVideoController = this.controller;
        VideoFragment videoFragment = (floatingVideoController.videoDelegate instanceof VideoFragment ? (VideoFragment) floatingVideoController.videoDelegate : null);
        if (videoFragment != null) {
            VideoTencentComponent videoTencentComponent = videoFragment.getVideoTencentComponent();
            // isReady is set only when this call did the pausing. A player that was already paused
            // therefore stays paused after the stop callback.
            if (videoTencentComponent.isPlaying()) {
                videoTencentComponent.onPause();
                floatingVideoController.isReady = true;
            }
        }
        BaseGaldeVelFragment pageFragment = null;
        // The two pages are checked separately, because the host's child page and the page itself
        // can each be a home fragment.
        VideoHost videoHost = floatingVideoController.videoDelegate instanceof VideoHost ? (VideoHost) floatingVideoController.videoDelegate : null;
        VideoPageView childPage = videoHost == null ? null : videoHost.getAdController();
        BaseGaldeVelFragment childFragment = childPage instanceof HomeVideoFragment ? (HomeVideoFragment) childPage : null;
        if (childFragment != null) {
            childFragment.setPausedByDialog(true);
        }
        VideoPageView videoPageView = floatingVideoController.videoDelegate;
        if (videoPageView instanceof HomeVideoFragment) {
            pageFragment = (HomeVideoFragment) videoPageView;
        }
        if (pageFragment != null) {
            pageFragment.setPausedByDialog(true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
