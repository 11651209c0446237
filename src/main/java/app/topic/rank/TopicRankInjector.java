/*
 * Context-available callback for the rank activity that does one-time setup. The first callback
 * sets the activity's injected flag, gets the generated component as TopicRankView and calls
 * loadTopics; later callbacks return at once.
 */
package app.topic.rank;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.albevo.music.modules.topic.activity.rank.Hilt_TopicRankActivity;
import com.albevo.music.modules.topic.activity.rank.TopicRankActivity;

public final class TopicRankInjector implements OnContextAvailableListener {
    public final Hilt_TopicRankActivity activity;

    public TopicRankInjector(Hilt_TopicRankActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        Hilt_TopicRankActivity activity = this.activity;
        // The flag is set before the work, so any repeat callback returns here.
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        TopicRankView component = (TopicRankView) activity.generatedComponent();
        // Fails fast if the activity is not a TopicRankActivity.
        TopicRankActivity topicRankActivity = (TopicRankActivity) activity;
        component.loadTopics();
    }
}
