/*
 * Adapts TopicActionListener events to a TopicSelectView. A topic click becomes onTopicChosen,
 * which stores and shows the topic. An add click goes to the view's selection listener, or is
 * dropped if none is set.
 */
package app.click;

import app.publish.model.PublishTopicModel;

public final class TopicViewListener implements TopicActionListener {
    public final TopicSelectView topicSelectView;

    public TopicViewListener(TopicSelectView topicSelectView) {
        this.topicSelectView = topicSelectView;
    }

    @Override
    public final void onTopicClick(PublishTopicModel publishTopicModel) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(publishTopicModel, "item");
        this.topicSelectView.onTopicChosen(publishTopicModel);
    }

    @Override
    public final void onAddClick() {
        TopicSelectionListener selectionListener = this.topicSelectView.selectionListener;
        if (selectionListener != null) {
            selectionListener.onAddClick();
        }
    }
}
