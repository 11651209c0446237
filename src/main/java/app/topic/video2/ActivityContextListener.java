/*
 * Injects an all-topic activity's members once, when its context becomes available. It casts the
 * activity's component to AllTopicInjector to run the injection, and uses the activity's injected
 * flag to skip later calls.
 */
package app.topic.video2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.albevo.music.modules.topic.activity.feature.AllTopicActivity;
import com.albevo.music.modules.topic.activity.feature.Hilt_AllTopicActivity;

public final class ActivityContextListener implements OnContextAvailableListener {

    public final Hilt_AllTopicActivity activity;

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        Hilt_AllTopicActivity activity = this.activity;
        // Guard so a second context callback does not inject again.
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        ((AllTopicInjector) activity.generatedComponent()).inject((AllTopicActivity) activity);
    }

    public ActivityContextListener(Hilt_AllTopicActivity activity) {
        this.activity = activity;
    }
}
