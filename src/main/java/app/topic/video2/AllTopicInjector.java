/*
 * Component contract used to inject dependencies into an AllTopicActivity.
 */
package app.topic.video2;

import com.albevo.music.modules.topic.activity.feature.AllTopicActivity;

public interface AllTopicInjector {

    void inject(AllTopicActivity activity);
}
