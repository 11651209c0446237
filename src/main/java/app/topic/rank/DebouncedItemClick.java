/*
 * Row-click listener for a ranked row. Through the throttled base, with a throttle value of 1000,
 * it passes the row's bind-time position and item to the adapter's current OnItemClickListener.
 */
package app.topic.rank;

import android.view.View;

import app.content.model.VideoItemData;
import app.ui.view.ThrottledClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class DebouncedItemClick extends ThrottledClickListener {
    public final TopicRankAdapter adapter;

    public final VideoItemData item;
    public final int position;
    public final View view;

    public DebouncedItemClick(View view, TopicRankAdapter topicRankAdapter, int position, VideoItemData videoItemData) {
        super(1000);
        this.view = view;
        this.adapter = topicRankAdapter;
        this.position = position;
        this.item = videoItemData;
    }

    @Override // app.ui.view.ThrottledClickListener
    public final void onClickThrottled(View view) {
        TopicRankAdapter.OnItemClickListener onItemClickListener;
        Intrinsics.checkNotNullParameter(view, "view");
        // The listener is read at click time, not bind time, so one assigned after binding is
        // still used. If there is no listener, the click is dropped.
        onItemClickListener = this.adapter.listener;
        if (onItemClickListener != null) {
            int position = this.position;
            VideoItemData videoItemData = this.item;
            Intrinsics.checkNotNullExpressionValue(videoItemData, "item");
            onItemClickListener.onItemClick(position, videoItemData);
        }
    }
}
