/*
 * A throttled click handler for the add-topic strip of a TopicSelectView: each accepted click goes
 * to that view's selection listener as onAddClick.
 */
package app.click;

import android.view.View;

import app.ui.view.ThrottledClickListener;

public final class AddTopicClickListener extends ThrottledClickListener {

    public final View view;
    public final TopicSelectView topicSelectView;

    public AddTopicClickListener(View view, TopicSelectView topicSelectView) {
        // Passes 1000 as the throttle setting of the base class.
        super(1000);
        this.view = view;
        this.topicSelectView = topicSelectView;
    }

    @Override
    public final void onClickThrottled(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // The listener is read at click time, so one set after construction is still used. If no
        // listener is set, the click does nothing.
        TopicSelectionListener selectionListener = this.topicSelectView.selectionListener;
        if (selectionListener != null) {
            selectionListener.onAddClick();
        }
    }


}
