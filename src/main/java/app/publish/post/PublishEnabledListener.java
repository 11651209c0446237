package app.publish.post;

import com.albevo.music.modules.publish.post.VideoPost2Activity;

import app.click.TopicEmptyListener;

public final class PublishEnabledListener implements TopicEmptyListener {

    public final VideoPost2Activity activity;

    public PublishEnabledListener(VideoPost2Activity videoPost2Activity) {
        this.activity = videoPost2Activity;
    }

    @Override
    public final void onEmptyChanged(boolean isEmpty) {
        // The next button (created disabled) stays disabled while the post text is empty, so an
        // empty post cannot be sent.
        this.activity.getNextButton().setEnabled(!isEmpty);
    }
}
