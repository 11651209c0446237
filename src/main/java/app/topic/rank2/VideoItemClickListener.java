/*
 * Throttled click handler for one row of VideoListAdapter. On a tap it reads the adapter's current
 * itemClickListener and, if one is set, passes it the position and VideoItemData captured at bind
 * time. A null listener turns the tap into a no-op.
 */
package app.topic.rank2;

import android.view.View;

import app.content.model.VideoItemData;
import app.ui.view.ThrottledClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class VideoItemClickListener extends ThrottledClickListener {
    public final VideoListAdapter adapter;
    public final View itemView;
    public final VideoItemData item;
    public final int position;

    @Override // app.ui.view.ThrottledClickListener
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        VideoListAdapter.OnItemClickListener onItemClickListener = this.adapter.itemClickListener;
        if (onItemClickListener != null) {
            int position = this.position;
            VideoItemData item = this.item;
            Intrinsics.checkNotNullExpressionValue(item, "item");
            onItemClickListener.onItemClick(position, item);
        }
    }

    public VideoItemClickListener(View view, VideoListAdapter videoListAdapter, int position, VideoItemData videoItemData) {
        // Uses the same 1000 throttle setting as the topic tag listeners.
        super(1000);
        this.itemView = view;
        this.adapter = videoListAdapter;
        this.position = position;
        this.item = videoItemData;
    }
}
