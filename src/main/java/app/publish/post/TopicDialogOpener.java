/*
 * Connects the mention list on VideoPost2Activity to topic storage and the topic picker. Choosing
 * a topic through this listener records it with PublishTopicStore. The add action opens a
 * TopicSelectDialogFragment, and the topic picked there goes to the mention list through
 * applySelectedTopic.
 */
package app.publish.post;

import com.albevo.music.modules.publish.post.VideoPost2Activity;

import app.click.TopicPickCallback;
import app.click.TopicSelectDialogFragment;
import app.click.TopicSelectionListener;
import app.publish.model.PublishTopicModel;
import app.publish.model.PublishTopicStore;
import kotlin.jvm.internal.Intrinsics;

public final class TopicDialogOpener implements TopicSelectionListener {

    public final VideoPost2Activity activity;

    public TopicDialogOpener(VideoPost2Activity videoPost2Activity) {
        this.activity = videoPost2Activity;
    }

    @Override
    public final void onTopicSelected(PublishTopicModel item) {
        Intrinsics.checkNotNullParameter(item, "item");
        PublishTopicStore.selectTopic(item);
    }

    @Override
    public final void onAddClick() {
        int i = TopicSelectDialogFragment.ZERO;
        TopicSelectDialogFragment topicSelectDialogFragment = new TopicSelectDialogFragment();
        final VideoPost2Activity videoPost2Activity = this.activity;
        // The callback keeps the activity, so the picked topic reaches its mention list after
        // onAddClick has returned.
        topicSelectDialogFragment.pickCallback = new TopicPickCallback() {
            @Override
            public final void onTopicPicked(PublishTopicModel publishTopicModel) {
                TopicDialogOpener.applySelectedTopic(videoPost2Activity, publishTopicModel);
            }
        };
        topicSelectDialogFragment.show(videoPost2Activity.getSupportFragmentManager(), TopicSelectDialogFragment.class.getName());
    }

    /**
     * The mention list handles the choice itself; the publish click later reads that list's
     * selectedTopic to build the topics list.
     */
    public static final void applySelectedTopic(VideoPost2Activity videoPost2Activity, PublishTopicModel item) {
        videoPost2Activity.getMentionList().onTopicChosen(item);
    }
}
