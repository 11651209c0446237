/*
 * Places the check-in entry overlay on the video page's root layout and drives the pause around
 * its dialog. addCheckInEntry positions a 52 dp square and registers EntryEventLambda for entry
 * events and OverlayListenerLambda to refresh the host callbacks. An entry event with a true flag
 * pauses a playing player, marks the home fragments as paused by dialog, and attaches the overlay
 * with CheckInResultLambda, which later reverses those steps. pausedByCheckIn is the state the two
 * lambdas share.
 */
package video.overlay;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import sylefen.HostCallbacks;
import app.tracking2.AnalyticsTracker;
import app.util.dimen.ScreenMetrics;
import app.video.component.VideoTencentComponent;
import app.video.coroutines.VideoHost;
import app.video.home.VideoFragment;
import app.video2.VideoBaseItemViewModel;
import app.videofeed.BaseGaldeVelFragment;
import app.videooverlay.VideoOverlay;
import org.json.JSONException;
import org.json.JSONObject;
import video.home.ui.HomeVideoFragment;
import video.screen.VideoPageView;

public final class CheckInEntryController {

    public final VideoPageView videoDelegate;

    public final VideoOverlay videoOverlay;

    public final HostCallbacks hostCallbacks;

    /**
     * Set only when an entry event paused a playing player. CheckInResultLambda resumes playback
     * only when this is true, then clears it.
     */
    public boolean pausedByCheckIn;

    /**
     * Two-argument callback for entry events. The first argument is a Boolean saying whether to
     * open the check-in dialog; the second is a remarks string that is logged when non-empty.
     */
    public static final class EntryEventLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

        public final CheckInEntryController controller;

        public final VideoOverlay videoOverlay;

        public EntryEventLambda(CheckInEntryController checkInEntryController, VideoOverlay videoOverlay) {
            super(2);
            this.controller = checkInEntryController;
            this.videoOverlay = videoOverlay;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // A JSONException raised while building the event is rethrown unchecked, because
            // invoke cannot declare it.
            try {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                String remarks = (String) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(remarks, "remarks");
                // Empty remarks skip analytics entirely, but the dialog branch below still runs.
                if (remarks.length() > 0) {
                    JSONObject j = androidx.constraintlayout.core.a_2.j("page_title", "home", "element_name", "box2");
                    // Player fields are added only when the page is a VideoFragment with a view
                    // model. Otherwise the event carries just the page title, the element name and
                    // the remarks.
                    VideoFragment videoFragment = (this.controller.videoDelegate instanceof VideoFragment ? (VideoFragment) this.controller.videoDelegate : null);
                    if (videoFragment != null) {
                        VideoBaseItemViewModel viewModel = videoFragment.getVideoTencentComponent().getViewModel();
                        if (viewModel != null) {
                            j.putOpt("music_user_id", viewModel.getMusicUserId());
                            j.putOpt("music_id", viewModel.getItemData().getAbTagOrEmpty());
                            j.putOpt("music_code", viewModel.getMusicCode());
                            j.putOpt("pvid", viewModel.getItemData().getPvIdOrEmpty());
                            j.putOpt("channel", viewModel.getItemData().getChannel());
                        }
                    }
                    j.putOpt("remarks", remarks);
                    AnalyticsTracker.queue.track("element_click", j);
                }
                if (booleanValue) {
                    CheckInEntryController checkInEntryController = this.controller;
                    VideoFragment videoFragment2 = (checkInEntryController.videoDelegate instanceof VideoFragment ? (VideoFragment) checkInEntryController.videoDelegate : null);
                    if (videoFragment2 != null) {
                        VideoTencentComponent videoTencentComponent = videoFragment2.getVideoTencentComponent();
                        // Only a playing player is paused and flagged. A player the user had
                        // already paused therefore stays paused after the dialog closes.
                        if (videoTencentComponent.isPlaying()) {
                            videoTencentComponent.onPause();
                            checkInEntryController.pausedByCheckIn = true;
                        }
                    }
                    BaseGaldeVelFragment pageFragment = null;
                    // The host's child page and the page itself are flagged separately, because
                    // either one can be a home fragment.
                    VideoHost videoHost = checkInEntryController.videoDelegate instanceof VideoHost ? (VideoHost) checkInEntryController.videoDelegate : null;
                    VideoPageView childPage = videoHost == null ? null : videoHost.getAdController();
                    BaseGaldeVelFragment childFragment = childPage instanceof HomeVideoFragment ? (HomeVideoFragment) childPage : null;
                    if (childFragment != null) {
                        childFragment.setPausedByDialog(true);
                    }
                    VideoPageView videoPageView = checkInEntryController.videoDelegate;
                    if (videoPageView instanceof HomeVideoFragment) {
                        pageFragment = (HomeVideoFragment) videoPageView;
                    }
                    if (pageFragment != null) {
                        pageFragment.setPausedByDialog(true);
                    }
                    VideoOverlay videoOverlay = this.videoOverlay;
                    // The cast assumes the page is a Fragment; any other VideoPageView throws
                    // ClassCastException here.
                    FragmentManager childFragmentManager = ((Fragment) checkInEntryController.videoDelegate).getChildFragmentManager();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childFragmentManager, "iVideoDelegate as Fragment).childFragmentManager");
                    // The result callback receives the dialog's outcome and undoes the pause state
                    // set above.
                    videoOverlay.attach(childFragmentManager, new CheckInResultLambda(checkInEntryController, this.videoOverlay));
                }
                return kotlin.Unit.INSTANCE;
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
        }

        // Rethrows the checked exception unchanged from a method that cannot declare it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Overlay listener that only unboxes its Boolean argument and then asks the host callbacks to
     * refresh.
     */
    public static final class OverlayListenerLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

        public final CheckInEntryController controller;

        public OverlayListenerLambda(CheckInEntryController checkInEntryController) {
            super(1);
            this.controller = checkInEntryController;
        }

        @Override
        public final Object invoke(Object obj) {
            ((Boolean) obj).booleanValue();
            // The argument is unboxed first, so a null argument throws before refresh is called.
            this.controller.hostCallbacks.refresh();
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Only the page is checked for null; the overlay and the host callbacks are stored as given.
     */
    public CheckInEntryController(VideoPageView videoDelegate, VideoOverlay videoOverlay, HostCallbacks hostCallbacks) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoDelegate, "iVideoDelegate");
        this.videoDelegate = videoDelegate;
        this.videoOverlay = videoOverlay;
        this.hostCallbacks = hostCallbacks;
    }

    /**
     * Needs the page's root layout to exist. It adds the overlay view and wires both callbacks.
     */
    public final void addCheckInEntry() {
        VideoOverlay videoOverlay = this.videoOverlay;
        ConstraintLayout rootLayout = this.videoDelegate.getRootLayout();
        // A 52 dp square pinned to the top. Its top margin is the status bar height plus 148 dp:
        // with a 24 px status bar at density 2 that is 24 + 296 = 320 px.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ScreenMetrics.dpToPx(52.0f), ScreenMetrics.dpToPx(52.0f));
        layoutParams.topToTop = 0;
        // Device ids a and b put the entry at the start edge with a 6 dp start margin. Every other
        // id puts it at the end edge with a 6 dp end margin. Margins that are not set keep their
        // current values.
        if (VideoFlags.inGroupAOrB()) {
            layoutParams.startToStart = 0;
            layoutParams.setMargins(ScreenMetrics.dpToPx(6.0f), ScreenMetrics.getSystemStatusBarHeight() + ScreenMetrics.dpToPx(148.0f), layoutParams.rightMargin, layoutParams.bottomMargin);
        } else {
            layoutParams.endToEnd = 0;
            layoutParams.setMargins(layoutParams.leftMargin, ScreenMetrics.getSystemStatusBarHeight() + ScreenMetrics.dpToPx(148.0f), ScreenMetrics.dpToPx(6.0f), layoutParams.bottomMargin);
        }
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Both lambdas are built with this controller so they can reach the page and
        // pausedByCheckIn.
        videoOverlay.addToContainer(rootLayout, layoutParams, new EntryEventLambda(this, videoOverlay));
        videoOverlay.setListener(new OverlayListenerLambda(this));
    }
}
