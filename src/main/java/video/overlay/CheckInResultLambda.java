/*
 * Result callback for the check-in dialog that undoes what the entry event did before attaching
 * it. It resumes the player only if the player is stopped and was paused by check-in, then clears
 * that flag. It clears the paused-by-dialog mark on the host's child page and on the page itself
 * when they are home fragments. When its argument is true it also hides the overlay.
 */
package video.overlay;

import app.video.component.VideoTencentComponent;
import app.video.coroutines.VideoHost;
import app.video.home.VideoFragment;
import app.videofeed.BaseGaldeVelFragment;
import app.videooverlay.VideoOverlay;
import video.home.ui.HomeVideoFragment;
import video.screen.VideoPageView;

public final class CheckInResultLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final CheckInEntryController controller;

    public final VideoOverlay videoOverlay;

    public CheckInResultLambda(CheckInEntryController checkInEntryController, VideoOverlay videoOverlay) {
        super(1);
        this.controller = checkInEntryController;
        this.videoOverlay = videoOverlay;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing means a null argument throws before any pause state is restored.
        boolean z = (Boolean) obj;
        CheckInEntryController checkInEntryController = this.controller;
        VideoFragment videoFragment = (checkInEntryController.videoDelegate instanceof VideoFragment ? (VideoFragment) checkInEntryController.videoDelegate : null);
        if (videoFragment != null) {
            VideoTencentComponent videoTencentComponent = videoFragment.getVideoTencentComponent();
            // If playback restarted while the dialog was open, isPlaying is true and no second
            // resume is sent.
            if (!videoTencentComponent.isPlaying() && checkInEntryController.pausedByCheckIn) {
                videoTencentComponent.onResume();
            }
            // Cleared for any VideoFragment page, whether or not a resume happened, so a later
            // result cannot resume on a stale flag.
            checkInEntryController.pausedByCheckIn = false;
        }
        BaseGaldeVelFragment pageFragment = null;
        VideoHost videoHost = checkInEntryController.videoDelegate instanceof VideoHost ? (VideoHost) checkInEntryController.videoDelegate : null;
        VideoPageView childPage = videoHost == null ? null : videoHost.getAdController();
        BaseGaldeVelFragment childFragment = childPage instanceof HomeVideoFragment ? (HomeVideoFragment) childPage : null;
        if (childFragment != null) {
            childFragment.setPausedByDialog(false);
        }
        VideoPageView videoPageView = checkInEntryController.videoDelegate;
        if (videoPageView instanceof HomeVideoFragment) {
            pageFragment = (HomeVideoFragment) videoPageView;
        }
        if (pageFragment != null) {
            pageFragment.setPausedByDialog(false);
        }
        // A false result leaves the overlay shown and only restores the pause state.
        if (z) {
            this.videoOverlay.hide();
        }
        return kotlin.Unit.INSTANCE;
    }
}
