/*
 * Handles taps on an item's collapsible description text, at most one per 1000 ms, in the same way
 * as a tap on the whole item. It marks the item view as clicked and invokes the adapter callback
 * with an empty key and the transition view.
 */
package app.ui.factory;

import android.view.View;

import app.ui.view.ThrottledClickListener;
import cache.AppUtils;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import ui.collapse.CollapsibleTextView;

public final class UserClickListener extends ThrottledClickListener {
    public final View clickedView;
    public final VideoControlView2 itemView;
    public final VideoCommentAdapter adapter;

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        CollapsibleTextView descriptionView = (CollapsibleTextView) this.clickedView;
        AppUtils.markClicked(this.itemView);
        // Because the key is empty, the callback cannot tell this tap apart from one on the item
        // body or the seek bar icon.
        this.adapter.clickCallback.invoke(new Pair<>("", this.itemView.getTransitionView()));
    }

    public UserClickListener(CollapsibleTextView clickedView, VideoControlView2 itemView, VideoCommentAdapter adapter) {
        super(1000);
        this.clickedView = clickedView;
        this.itemView = itemView;
        this.adapter = adapter;
    }
}
