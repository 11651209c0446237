/*
 * Throttled listener for a row's post button that hands the bound item to the adapter listener's
 * onPostClick. Unlike the row click, it passes no position.
 */
package app.topic.rank;

import android.view.View;
import android.widget.TextView;

import app.content.model.VideoItemData;
import app.ui.view.ThrottledClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class DebouncedPostClick extends ThrottledClickListener {
    public final TopicRankAdapter adapter;

    public final VideoItemData item;
    public final View view;

    public DebouncedPostClick(TextView textView, TopicRankAdapter topicRankAdapter, int position, VideoItemData videoItemData) {
        // 1000 is the throttle value given to ThrottledClickListener, the same value every
        // listener in this package uses.
        super(1000);
        this.view = textView;
        this.adapter = topicRankAdapter;
        this.item = videoItemData;
    }

    @Override // app.ui.view.ThrottledClickListener
    public final void onClickThrottled(View view) {
        TopicRankAdapter.OnItemClickListener onItemClickListener;
        Intrinsics.checkNotNullParameter(view, "view");
        // Read at click time; when the listener is null, nothing happens.
        onItemClickListener = this.adapter.listener;
        if (onItemClickListener != null) {
            VideoItemData videoItemData = this.item;
            Intrinsics.checkNotNullExpressionValue(videoItemData, "item");
            onItemClickListener.onPostClick(videoItemData);
        }
    }
}
