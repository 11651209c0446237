/*
 * Adapts a login result callback to a plain no-argument action: a successful login runs the stored
 * action once, and a cancelled login does nothing.
 */
package app.video.comment;

import login.LoginResultCallback;

public final class ActionCallbackAdapter implements LoginResultCallback {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> action;

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onSuccess() {
        this.action.invoke();
    }

    public ActionCallbackAdapter(kotlin.jvm.functions.Function0<kotlin.Unit> $action) {
        this.action = $action;
    }
}
