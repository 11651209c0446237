/*
 * Runs when the topic activity's context becomes available. It performs the activity's Hilt
 * injection once, guarded by the activity's injected flag.
 */
package app.video.topic;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.albevo.music.modules.video.impl.ui.topic.Hilt_TopicVideoActivity;
import com.albevo.music.modules.video.impl.ui.topic.TopicVideoActivity;

public final class TopicContextListener implements OnContextAvailableListener {
    public final Hilt_TopicVideoActivity activity;

    public TopicContextListener(Hilt_TopicVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_TopicVideoActivity hiltActivity = this.activity;
        if (!hiltActivity.injected) {
            // The flag is set before injecting, so later context callbacks skip this block.
            hiltActivity.injected = true;
            TopicActivityComponent component = (TopicActivityComponent) hiltActivity.generatedComponent();
            // The cast throws if the Hilt activity is not a TopicVideoActivity; inject itself
            // takes no argument.
            TopicVideoActivity topicVideoActivity = (TopicVideoActivity) hiltActivity;
            component.inject();
        }
    }
}
