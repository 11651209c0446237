/*
 * Click handler for one topic chip: once ThrottledClickListener lets a click through, it passes
 * the PublishTopicModel captured at bind time to the holder's listener through onTopicClick, and
 * it does nothing when no listener is set.
 */
package app.click;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import app.publish.model.PublishTopicModel;
import app.ui.view.ThrottledClickListener;

public final class ItemClickListener extends ThrottledClickListener {
    public final View view;
    public final TopicItemViewHolder holder;
    public final PublishTopicModel item;

    @Override

    public final void onClickThrottled(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        final TextView textView = (TextView) this.view;
        // The listener is read from the holder at click time, so it reflects the most recent bind.
        final TopicActionListener listener = holder.listener;
        if (listener != null) {
            listener.onTopicClick(item);
        }
    }

    /**
     * The adapter creates a new instance on each bind, so item matches whatever row the view
     * currently shows.
     */
    public ItemClickListener(TextView view, TopicItemViewHolder holder, PublishTopicModel item) {
        super(1000);
        this.view = view;
        this.holder = holder;
        this.item = item;
    }
}
