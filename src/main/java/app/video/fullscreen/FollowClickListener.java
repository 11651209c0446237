/*
 * Handles a click on the follow image. It records a "follow" event with the current login state as
 * text, then dispatches ClickFollowEvent wrapped in NeedLoginIntentEvent.
 */
package app.video.fullscreen;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.di.AppHelper;
import app.galdevel.VideoEvent;
import app.ui.view.ThrottledClickListener;
import cache.AppUtils;

public final class FollowClickListener extends ThrottledClickListener {
    public final View $view;
    public final VideoActionOverlay overlay;

    public FollowClickListener(AppCompatImageView appCompatImageView, VideoActionOverlay videoActionOverlay) {
        // Passes 2000, a larger value than the 1000 the other click listeners give
        // ThrottledClickListener.
        super(2000);
        this.$view = appCompatImageView;
        this.overlay = videoActionOverlay;
    }

    @Override
    public final void onClickThrottled(View view) {
        // The login state is read at click time and converted with String.valueOf, so a null
        // becomes the text "null".
        AppUtils.trackEvent(this.overlay.getVideoItemData(), "follow", null, String.valueOf(AppHelper.getLoginState()), 2);
        this.overlay.getViewModel().dispatchIntent(new VideoEvent.NeedLoginIntentEvent(new VideoEvent.ClickFollowEvent(this.overlay.getVideoItemData())));
    }
}
