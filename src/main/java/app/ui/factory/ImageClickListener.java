/*
 * Handles taps on the icon from the item's seek bar panel, at most one per 1000 ms. It marks the
 * item view as clicked, then calls the adapter's click callback with an empty key and the
 * transition view.
 */
package app.ui.factory;

import android.view.View;
import android.widget.ImageView;

import app.ui.view.ThrottledClickListener;
import cache.AppUtils;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ImageClickListener extends ThrottledClickListener {
    public final View clickedView;
    public final VideoControlView2 itemView;
    public final VideoCommentAdapter adapter;

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ImageView avatarView = (ImageView) this.clickedView;
        AppUtils.markClicked(this.itemView);
        // The empty key names no action, unlike "comment" or "share".
        this.adapter.clickCallback.invoke(new Pair<>("", this.itemView.getTransitionView()));
    }

    public ImageClickListener(ImageView clickedView, VideoControlView2 itemView, VideoCommentAdapter adapter) {
        super(1000);
        this.clickedView = clickedView;
        this.itemView = itemView;
        this.adapter = adapter;
    }
}
