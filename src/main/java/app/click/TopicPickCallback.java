/*
 * Callback that receives the topic the user picked in the selection dialog.
 */
package app.click;

import app.publish.model.PublishTopicModel;

public interface TopicPickCallback {
    void onTopicPicked(PublishTopicModel model);
}
