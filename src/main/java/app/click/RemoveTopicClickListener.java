/*
 * A throttled click handler for the tag icon of a TopicSelectView. It clears the chosen topic both
 * in PublishTopicStore and on the view, then redraws the row and rebinds its list.
 */
package app.click;

import android.view.View;
import android.widget.ImageView;

import app.publish.model.PublishTopicStore;
import app.ui.view.ThrottledClickListener;

public final class RemoveTopicClickListener extends ThrottledClickListener {
    public final View view;
    public final TopicSelectView topicSelectView;

    public RemoveTopicClickListener(ImageView v, TopicSelectView topicSelectView) {
        super(1000);
        this.view = v;
        this.topicSelectView = topicSelectView;
    }

    @Override
    public final void onClickThrottled(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        ImageView iconView = (ImageView) this.view;
        // With no topic chosen the click does nothing. This matches refreshDisplay, which then
        // shows the plain tag icon rather than the close icon.
        if (this.topicSelectView.selectedTopic != null) {
            PublishTopicStore.clearSelection();
            TopicSelectView topicSelectView = this.topicSelectView;
            topicSelectView.selectedTopic = null;
            topicSelectView.refreshDisplay();
            this.topicSelectView.adapter.notifyDataSetChanged();
        }
    }


}
