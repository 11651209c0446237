/*
 * Runs when the topic centre activity's context becomes available and performs one-time setup. The
 * first call sets the activity's injected flag and calls refresh on its generated component, cast
 * to TopicCentreView. Later calls do nothing.
 */
package app.topic;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.albevo.music.modules.topic.Hilt_TopicCentreActivity;
import com.albevo.music.modules.topic.TopicCentreActivity;

public final class TopicCentreContextListener implements OnContextAvailableListener {
    public final Hilt_TopicCentreActivity activity;

    public TopicCentreContextListener(Hilt_TopicCentreActivity hiltTopicCentreActivity) {
        this.activity = hiltTopicCentreActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_TopicCentreActivity hiltTopicCentreActivity = this.activity;
        if (!hiltTopicCentreActivity.injected) {
            hiltTopicCentreActivity.injected = true;
            TopicCentreView topicCentreView = (TopicCentreView) hiltTopicCentreActivity.generatedComponent();
            // The cast throws ClassCastException if the activity is a subclass of
            // Hilt_TopicCentreActivity other than TopicCentreActivity.
            TopicCentreActivity topicCentreActivity = (TopicCentreActivity) hiltTopicCentreActivity;
            topicCentreView.refresh();
        }
    }
}
