/*
 * Handles a tap anywhere on the item view, at most one per 1000 ms. It marks the view as clicked
 * and sends an empty key plus its transition view to the adapter's click callback.
 */
package app.ui.factory;

import android.view.View;

import app.ui.view.ThrottledClickListener;
import cache.AppUtils;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener extends ThrottledClickListener {
    public final View itemView;
    public final VideoCommentAdapter adapter;

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The only constructor takes a VideoControlView2, so this cast always holds.
        VideoControlView2 videoControlView2 = (VideoControlView2) this.itemView;
        AppUtils.markClicked(videoControlView2);
        this.adapter.clickCallback.invoke(new Pair<>("", videoControlView2.getTransitionView()));
    }

    public ItemClickListener(VideoControlView2 itemView, VideoCommentAdapter adapter) {
        super(1000);
        this.itemView = itemView;
        this.adapter = adapter;
    }
}
