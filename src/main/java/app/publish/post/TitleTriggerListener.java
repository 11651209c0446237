/*
 * Login callback for VideoPostActivity: a successful login triggers the next button's click
 * handler again, retrying the publish now that the user is logged in. Cancelling does nothing.
 */
package app.publish.post;

import android.widget.TextView;

import com.albevo.music.modules.publish.post.VideoPostActivity;

import login.LoginResultCallback;

public final class TitleTriggerListener implements LoginResultCallback {

    public final VideoPostActivity activity;

    public TitleTriggerListener(VideoPostActivity videoPostActivity) {
        this.activity = videoPostActivity;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onSuccess() {
        this.activity.getNextButton().callOnClick();
    }
}
