/*
 * Callbacks for topic chips: onAddClick has no arguments, and onTopicClick carries a
 * PublishTopicModel.
 */
package app.click;

import app.publish.model.PublishTopicModel;

public interface TopicActionListener {
    void onAddClick();

    void onTopicClick(PublishTopicModel publishTopicModel);
}
