/*
 * Throttled click handler for a topic row. It keeps the adapter and the row's bind-time position.
 * On a click it looks the topic up in the adapter's current list and hands it to the adapter's
 * OnTopicClickListener.
 */
package app.click;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.publish.model.PublishTopicModel;
import app.ui.view.ThrottledClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class TopicClickListener extends ThrottledClickListener {
    public final TopicAdapter adapter;
    public final int position;
    public final View view;

    public TopicClickListener(ConstraintLayout constraintLayout, TopicAdapter topicAdapter, int position) {
        super(1000);
        this.view = constraintLayout;
        this.adapter = topicAdapter;
        this.position = position;
    }

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TopicAdapter topicAdapter = this.adapter;
        // The listener is read at click time; when it is null, nothing happens and the list is not
        // read.
        TopicAdapter.OnTopicClickListener onTopicClickListener = topicAdapter.listener;
        if (onTopicClickListener != null) {
            // get throws IndexOutOfBoundsException if the current list has become shorter than the
            // stored position since the row was bound.
            Object item = topicAdapter.getCurrentList().get(this.position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
            onTopicClickListener.onTopicClick((PublishTopicModel) item);
        }
    }
}
