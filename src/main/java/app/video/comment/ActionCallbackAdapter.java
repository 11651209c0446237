package app.video.comment;

import login.LoginResultCallback;

/**
 * Runs the stored action only after a successful login.
 */
public final class ActionCallbackAdapter implements LoginResultCallback {
    public final ll.a_2<al.m_2> action;

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onSuccess() {
        this.action.invoke();
    }

    public ActionCallbackAdapter(ll.a_2<al.m_2> $action) {
        this.action = $action;
    }
}
