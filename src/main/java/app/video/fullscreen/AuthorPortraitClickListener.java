/*
 * Handles taps on the author portrait image by sending an "authorPortrait2" tracking event, then
 * dispatching ClickAvatarEvent for the presenter's current video item to its view model.
 */
package app.video.fullscreen;

import android.view.View;
import android.widget.ImageView;

import app.galdevel.VideoEvent;
import app.ui.view.ThrottledClickListener;
import cache.AppUtils;

public final class AuthorPortraitClickListener extends ThrottledClickListener {
    public final View targetView;
    public final GaldeVelOverlay presenter;

    @Override
    public final void onClickThrottled(View view) {

        ImageView imageView = (ImageView) this.targetView;
        // getVideoItemData5() is read at tap time, so both the tracking call and the dispatched
        // event use the item the presenter holds at that moment.
        AppUtils.trackEvent(this.presenter.getVideoItemData5(), "authorPortrait2", null, null, 6);
        this.presenter.getViewModel().dispatchIntent(new VideoEvent.ClickAvatarEvent(this.presenter.getVideoItemData5()));

    }

    public AuthorPortraitClickListener(ImageView view, GaldeVelOverlay presenter) {
        super(1000);
        this.targetView = view;
        this.presenter = presenter;
    }
}
