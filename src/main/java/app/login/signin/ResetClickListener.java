/*
 * Click listener that, once a click passes the ThrottledClickListener base, dispatches
 * LoginIntentCancel to the login view model of the SignUpInputPhoneFragment2 it serves.
 */
package app.login.signin;

import android.view.View;
import android.widget.TextView;

import app.ui.view.ThrottledClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class ResetClickListener extends ThrottledClickListener {
    public final View view;
    public final SignUpInputPhoneFragment2 host;

    public ResetClickListener(TextView textView, SignUpInputPhoneFragment2 signUpInputPhoneFragment2) {
        // 1000 is the argument handed to ThrottledClickListener, and how clicks are limited is
        // decided in that class.
        super(1000);
        this.view = textView;
        this.host = signUpInputPhoneFragment2;
    }

    @Override
    public final void onClickThrottled(View clickedView) {
        Intrinsics.checkNotNullParameter(clickedView, "view");
        TextView textView = (TextView) this.view;
        SignUpInputPhoneFragment2 signUpInputPhoneFragment2 = this.host;
        signUpInputPhoneFragment2.getLoginViewModel().dispatchIntent(LoginIntent.LoginIntentCancel.INSTANCE);
    }
}
