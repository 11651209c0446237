/*
 * Handles taps on an item's comment button, at most one per 1000 ms through
 * ThrottledClickListener. For a logged-in user it calls the adapter's click callback with the
 * "comment" key and the item's transition view. Otherwise it logs a tracking event and sends a
 * ClickCommentEvent for the item to the view model.
 */
package app.ui.factory;

import android.view.View;
import android.widget.TextView;

import app.di.AppHelper;
import app.galdevel.VideoEvent;
import app.ui.view.ThrottledClickListener;
import app.video.list.VideoListKt;
import cache.AppUtils;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class CommentClickListener extends ThrottledClickListener {
    public final View clickedView;
    public final VideoControlView2 itemView;
    public final VideoCommentAdapter adapter;

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TextView commentView = (TextView) this.clickedView;
        // The early return keeps a logged-in tap from also being tracked and dispatched.
        if (this.itemView.getViewModel().isLoggedIn()) {
            AppUtils.markClicked(this.itemView);
            this.adapter.clickCallback.invoke(new Pair<>("comment", this.itemView.getTransitionView()));
            return;
        }
        // The event carries the item, the list's page title and the login state as text.
        AppUtils.trackEvent(this.itemView.getVideoItemData2(), "comment", VideoListKt.getPageTitle(this.adapter.recyclerView2), String.valueOf(AppHelper.getLoginState()), 0);
        this.itemView.getViewModel().dispatchIntent(new VideoEvent.ClickCommentEvent(this.itemView.getVideoItemData2()));
    }

    public CommentClickListener(TextView clickedView, VideoControlView2 itemView, VideoCommentAdapter adapter) {
        super(1000);
        this.clickedView = clickedView;
        this.itemView = itemView;
        this.adapter = adapter;
    }
}
