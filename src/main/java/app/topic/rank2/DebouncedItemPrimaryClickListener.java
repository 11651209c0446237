/*
 * Forwards a throttled tap on a topic tag row to the owning adapter's click listener as an item
 * click. The position and model it passes are the ones captured when the listener was built. The
 * adapter's listener field is read at tap time, so a listener set or cleared after binding still
 * applies, and a null one drops the tap.
 */
package app.topic.rank2;

import android.view.View;

import app.ui.view.ThrottledClickListener;
import kotlin.jvm.internal.Intrinsics;
import topic.TopicItemModel;

public final class DebouncedItemPrimaryClickListener extends ThrottledClickListener {
    public final View itemView;
    public final TopicItemModel item;
    public final TopicTagAdapter owner;
    public final int position;

    @Override // app.ui.view.ThrottledClickListener
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TopicTagAdapter.OnTopicTagClickListener onTopicTagClickListener = this.owner.listener;
        if (onTopicTagClickListener != null) {
            int position = this.position;
            TopicItemModel item = this.item;
            Intrinsics.checkNotNullExpressionValue(item, "item");
            onTopicTagClickListener.onItemClick(position, item);
        }
    }

    public DebouncedItemPrimaryClickListener(View view, TopicTagAdapter topicTagAdapter, int position, TopicItemModel topicItemModel) {
        // 1000 is handed to ThrottledClickListener as its throttle setting, the same value the
        // sibling listeners use.
        super(1000);
        this.itemView = view;
        this.owner = topicTagAdapter;
        this.position = position;
        this.item = topicItemModel;
    }
}
