/*
 * Throttles clicks on the resend view and passes each accepted click to the fragment's input
 * listener as a resend request.
 */
package app.signup.inputcode;

import android.view.View;
import android.widget.TextView;

import app.ui.view.ThrottledClickListener;

public final class DebouncedClickListener extends ThrottledClickListener {

    public final View textView;

    public final VerifyCodeFragment fragment;

    public DebouncedClickListener(TextView textView, VerifyCodeFragment verifyCodeFragment) {
        super(1000);
        this.textView = textView;
        this.fragment = verifyCodeFragment;
    }

    @Override
    public void onClickThrottled(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // The listener is read from the fragment on every click, so a later change to it takes
        // effect; when it is null the click does nothing.
        VerifyCodeCallback verifyCodeCallback = this.fragment.inputListener;
        if (verifyCodeCallback != null) {
            verifyCodeCallback.onResendClick();
        }
    }
}
