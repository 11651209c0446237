/*
 * Throttled click handler for one tag chip. It holds the model bound to the chip, and on a click
 * passes it to the holder's current TagListener through onTagClick. It does nothing when no
 * listener is set.
 */
package app.click;

import android.view.View;
import android.widget.TextView;

import app.publish.model.PublishTagModel;
import app.ui.view.ThrottledClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class TagClickListener extends ThrottledClickListener {
    public final PublishTagModel item;
    public final TagViewHolder holder;
    public final View view;

    public TagClickListener(TextView view, TagViewHolder holder, PublishTagModel item) {
        super(1000);
        this.view = view;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TextView textView = (TextView) this.view;
        // The listener is read from the holder at click time, so the one copied in by the latest
        // bind is used.
        TagListener tagListener = this.holder.listener;
        if (tagListener != null) {
            tagListener.onTagClick(this.item);
        }
    }
}
