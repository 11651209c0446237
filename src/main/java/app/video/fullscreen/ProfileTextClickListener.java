/*
 * Dispatches ClickNicknameEvent for the presenter's current video item when the profile text is
 * tapped, with no tracking call; its body matches ProfileNameClickListener.
 */
package app.video.fullscreen;

import android.view.View;
import android.widget.TextView;

import app.galdevel.VideoEvent;
import app.ui.view.ThrottledClickListener;

public final class ProfileTextClickListener extends ThrottledClickListener {
    public final View targetView;
    public final GaldeVelOverlay presenter;

    @Override
    public final void onClickThrottled(View view) {

        TextView textView = (TextView) this.targetView;
        // Both the item and the view model are fetched from the presenter on each tap, so a
        // presenter that now holds another item dispatches that one.
        this.presenter.getViewModel().dispatchIntent(new VideoEvent.ClickNicknameEvent(this.presenter.getVideoItemData5()));

    }

    public ProfileTextClickListener(TextView view, GaldeVelOverlay presenter) {
        super(1000);
        this.targetView = view;
        this.presenter = presenter;
    }
}
