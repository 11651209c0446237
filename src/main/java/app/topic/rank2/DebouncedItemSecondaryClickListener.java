/*
 * Forwards a throttled tap on a topic tag row's secondary text to the owning adapter's click
 * listener as a reply click. The position and model it passes were captured at construction. The
 * listener is looked up on the adapter at tap time, and the tap is ignored when none is set.
 */
package app.topic.rank2;

import android.view.View;
import android.widget.TextView;

import app.ui.view.ThrottledClickListener;
import kotlin.jvm.internal.Intrinsics;
import topic.TopicItemModel;

public final class DebouncedItemSecondaryClickListener extends ThrottledClickListener {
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
            onTopicTagClickListener.onReplyClick(position, item);
        }
    }

    /**
     * Takes a TextView rather than any View, but stores it in the same View-typed field as the
     * primary variant.
     */
    public DebouncedItemSecondaryClickListener(TextView textView, TopicTagAdapter topicTagAdapter, int position, TopicItemModel topicItemModel) {
        super(1000);
        this.itemView = textView;
        this.owner = topicTagAdapter;
        this.position = position;
        this.item = topicItemModel;
    }
}
