/*
 * Runs the fragment's close callback right away when the login state equals 1. Otherwise it
 * requests login, and RetryCallbackAdapter runs that same callback only on success.
 */
package app.video.comment;

import app.di.AppHelper;

public final class LoginGateAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final CommentSheetFragment fragment;

    @Override
    public final Object invoke() {
        if (AppHelper.getLoginState() != 1) {
            AppHelper.requestLoginResult(this.fragment, new RetryCallbackAdapter(this.fragment));
        } else {
            this.fragment.getOnCloseClick().invoke();
        }
        return kotlin.Unit.INSTANCE;
    }

    public LoginGateAction(CommentSheetFragment $this_apply) {
        super(0);
        this.fragment = $this_apply;
    }
}
