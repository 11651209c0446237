package app.publish.post;

import com.albevo.music.modules.publish.post.VideoPost2Activity;

import app.click.TopicEmptyListener;

public final class PublishEnabledListener implements TopicEmptyListener {

    public final VideoPost2Activity activity;

    public PublishEnabledListener(VideoPost2Activity videoPost2Activity) {
        this.activity = videoPost2Activity;
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
        // The bottom tip view stays disabled for as long as loading is reported, so it cannot be
        // tapped mid-load.
        this.activity.getBottomTipView().setEnabled(!isLoading);
    }
}
