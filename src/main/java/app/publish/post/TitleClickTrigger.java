/*
 * Login callback for VideoPost2Activity: on success it clicks the next button again so the
 * interrupted publish resumes, and on cancel it leaves the screen unchanged.
 */
package app.publish.post;

import com.albevo.music.modules.publish.post.VideoPost2Activity;

import login.LoginResultCallback;

public final class TitleClickTrigger implements LoginResultCallback {

    public final VideoPost2Activity activity;

    public TitleClickTrigger(VideoPost2Activity videoPost2Activity) {
        this.activity = videoPost2Activity;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onSuccess() {
        this.activity.getNextButton().callOnClick();
    }
}
