/*
 * Handles taps on the nickname text by dispatching ClickNicknameEvent for the presenter's current
 * video item; unlike the follow and portrait listeners, it sends no tracking event.
 */
package app.video.fullscreen;

import android.view.View;
import android.widget.TextView;

import app.galdevel.VideoEvent;
import app.ui.view.ThrottledClickListener;

public final class ProfileNameClickListener extends ThrottledClickListener {
    public final View targetView;
    public final GaldeVelOverlay presenter;

    @Override
    public final void onClickThrottled(View view) {

        TextView textView = (TextView) this.targetView;
        // The item is read from getVideoItemData5() at tap time, not captured at construction.
        this.presenter.getViewModel().dispatchIntent(new VideoEvent.ClickNicknameEvent(this.presenter.getVideoItemData5()));

    }

    public ProfileNameClickListener(TextView view, GaldeVelOverlay presenter) {
        super(1000);
        this.targetView = view;
        this.presenter = presenter;
    }
}
