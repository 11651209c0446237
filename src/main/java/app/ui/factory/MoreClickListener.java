/*
 * Handles taps on an item's share icon, at most one per 1000 ms. It picks one of three outcomes
 * from the login state and the AppConfig.enableVibrate flag kept by PersistentManager. Logging in
 * does not matter once the flag is on.
 */
package app.ui.factory;

import android.view.View;
import android.widget.ImageView;

import app.persist.PersistentManager;
import app.galdevel.VideoEvent;
import app.ui.view.ThrottledClickListener;
import app.video.list.VideoListKt;
import cache.AppUtils;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import settings.AppConfig;

public final class MoreClickListener extends ThrottledClickListener {
    public final View clickedView;
    public final VideoControlView2 itemView;
    public final VideoCommentAdapter adapter;

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ImageView moreView = (ImageView) this.clickedView;
        // This branch runs only when the user is logged in and the flag is off, and it opens
        // sharing through the adapter callback. A logged-in user with the flag on skips it and
        // reaches the report path below.
        if (this.itemView.getViewModel().isLoggedIn() && !PersistentManager.InstanceHolder.instance.getPersistent(AppConfig.class).enableVibrate) {
            AppUtils.markClicked(this.itemView);
            this.adapter.clickCallback.invoke(new Pair<>("share", this.itemView.getTransitionView()));
        } else if (PersistentManager.InstanceHolder.instance.getPersistent(AppConfig.class).enableVibrate) {
            AppUtils.trackEvent(this.itemView.getVideoItemData2(), "reportOrBlockOutside", VideoListKt.getPageTitle(this.adapter.recyclerView2), null, 4);
            this.itemView.getViewModel().dispatchIntent(new VideoEvent.ClickReportEvent(this.itemView.getVideoItemData2()));
        } else {
            AppUtils.trackEvent(this.itemView.getVideoItemData2(), "more", VideoListKt.getPageTitle(this.adapter.recyclerView2), null, 4);
            this.itemView.getViewModel().dispatchIntent(new VideoEvent.ClickShareEvent(this.itemView.getVideoItemData2()));
        }
    }

    public MoreClickListener(ImageView clickedView, VideoControlView2 itemView, VideoCommentAdapter adapter) {
        super(1000);
        this.clickedView = clickedView;
        this.itemView = itemView;
        this.adapter = adapter;
    }
}
