/*
 * Handles a click on the avatar image. It records an "authorPortrait" event for the overlay's
 * current item, then dispatches a ClickAvatarEvent for that item to the view model without a
 * NeedLoginIntentEvent wrapper.
 */
package app.video.fullscreen;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.galdevel.VideoEvent;
import app.ui.view.ThrottledClickListener;
import cache.AppUtils;

public final class AvatarClickListener extends ThrottledClickListener {
    public final View $view;
    public final VideoActionOverlay overlay;

    public AvatarClickListener(AppCompatImageView appCompatImageView, VideoActionOverlay videoActionOverlay) {
        // Passes 1000 to ThrottledClickListener, where FollowClickListener passes 2000.
        super(1000);
        this.$view = appCompatImageView;
        this.overlay = videoActionOverlay;
    }

    @Override
    public final void onClickThrottled(View view) {
        // The event is tracked before the intent is dispatched, and both read the overlay's item
        // at click time.
        AppUtils.trackEvent(this.overlay.getVideoItemData(), "authorPortrait", null, null, 6);
        this.overlay.getViewModel().dispatchIntent(new VideoEvent.ClickAvatarEvent(this.overlay.getVideoItemData()));
    }
}
