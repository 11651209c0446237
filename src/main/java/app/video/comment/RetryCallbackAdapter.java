/*
 * After a successful login it runs the fragment's close callback that LoginGateAction was waiting
 * on, and a cancelled login changes nothing.
 */
package app.video.comment;

import login.LoginResultCallback;

public final class RetryCallbackAdapter implements LoginResultCallback {
    public final CommentSheetFragment fragment;

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onSuccess() {
        this.fragment.getOnCloseClick().invoke();
    }

    public RetryCallbackAdapter(CommentSheetFragment $fragment) {
        this.fragment = $fragment;
    }
}
