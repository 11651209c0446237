/*
 * Throttled row click handler that reports the bound position and item to the adapter's current
 * itemClickListener.
 */
package app.topic.video2;

import android.view.View;

import app.content.model.VideoItemData;
import app.ui.view.ThrottledClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class TopicItemClick extends ThrottledClickListener {

    public final View itemView;
    public final TopicAdapter adapter;
    public final int position;
    public final VideoItemData item;

    @Override // app.ui.view.ThrottledClickListener
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The listener is read at click time, not at bind time, so a listener set after binding
        // still receives clicks; if none is set, the click is dropped.
        TopicAdapter.OnItemClickListener listener = adapter.itemClickListener;
        if (listener != null) {
            int position = this.position;
            Intrinsics.checkNotNullExpressionValue(item, "item");
            listener.onItemClick(position, item);
        }
    }

    public TopicItemClick(View view, TopicAdapter adapter, int position, VideoItemData item) {
        // 1000 is handed to the throttling superclass.
        super(1000);
        this.itemView = view;
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }
}
