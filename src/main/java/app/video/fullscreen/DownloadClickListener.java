/*
 * Handles a click on the download tag. It records a "download" event for the overlay's current
 * item and dispatches a ClickDownloadEvent to the view model. Unlike like, comment and follow,
 * this event is not wrapped in NeedLoginIntentEvent.
 */
package app.video.fullscreen;

import android.view.View;

import app.adposition.DownloadTagView;
import app.galdevel.VideoEvent;
import app.ui.view.ThrottledClickListener;
import cache.AppUtils;

public final class DownloadClickListener extends ThrottledClickListener {
    public final View $view;
    public final VideoActionOverlay overlay;

    public DownloadClickListener(DownloadTagView downloadTagView, VideoActionOverlay videoActionOverlay) {
        // Passes the same 1000 as the other listeners, except follow.
        super(1000);
        this.$view = downloadTagView;
        this.overlay = videoActionOverlay;
    }

    @Override
    public final void onClickThrottled(View view) {
        AppUtils.trackEvent(this.overlay.getVideoItemData(), "download", null, null, 6);
        this.overlay.getViewModel().dispatchIntent(new VideoEvent.ClickDownloadEvent(this.overlay.getVideoItemData()));
    }
}
