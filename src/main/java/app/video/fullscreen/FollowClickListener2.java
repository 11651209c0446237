/*
 * Handles taps on the follow text: tracks "follow" with the current login state, then dispatches a
 * ClickFollowEvent wrapped in NeedLoginIntentEvent for the presenter's video item.
 */
package app.video.fullscreen;

import android.view.View;
import android.widget.TextView;

import app.di.AppHelper;
import app.galdevel.VideoEvent;
import app.ui.view.ThrottledClickListener;
import cache.AppUtils;

public final class FollowClickListener2 extends ThrottledClickListener {
    public final View targetView;
    public final GaldeVelOverlay presenter;

    @Override
    public final void onClickThrottled(View view) {

        TextView textView = (TextView) this.targetView;
        AppUtils.trackEvent(this.presenter.getVideoItemData5(), "follow", null, String.valueOf(AppHelper.getLoginState()), 2);
        // The view model receives the NeedLoginIntentEvent wrapper, not ClickFollowEvent directly.
        this.presenter.getViewModel().dispatchIntent(new VideoEvent.NeedLoginIntentEvent(new VideoEvent.ClickFollowEvent(this.presenter.getVideoItemData5())));

    }

    public FollowClickListener2(TextView view, GaldeVelOverlay presenter) {
        // 2000 is passed here, where every other click listener in this package passes 1000.
        super(2000);
        this.targetView = view;
        this.presenter = presenter;
    }
}
