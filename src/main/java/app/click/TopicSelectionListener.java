/*
 * Callbacks from TopicSelectView for a chosen topic and for the add action.
 */
package app.click;

import app.publish.model.PublishTopicModel;

public interface TopicSelectionListener {
    void onTopicSelected(PublishTopicModel item);

    void onAddClick();
}
