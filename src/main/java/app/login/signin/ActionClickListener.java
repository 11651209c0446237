/*
 * Click listener that, when the ThrottledClickListener base lets a click through, asks the host
 * fragment's shared view model to open the policy by dispatching LoginIntentOpenPolicy.
 */
package app.login.signin;

import android.view.View;
import android.widget.TextView;

import app.ui.view.ThrottledClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener extends ThrottledClickListener {
    public final View view;
    public final SignUpInputPhoneFragment host;

    public ActionClickListener(TextView textView, SignUpInputPhoneFragment signUpInputPhoneFragment) {
        // 1000 goes to the ThrottledClickListener constructor, and any limiting of repeated clicks
        // is decided in that class.
        super(1000);
        this.view = textView;
        this.host = signUpInputPhoneFragment;
    }

    @Override
    public final void onClickThrottled(View clickedView) {
        Intrinsics.checkNotNullParameter(clickedView, "view");
        TextView textView = (TextView) this.view;
        SignUpInputPhoneFragment signUpInputPhoneFragment = this.host;
        signUpInputPhoneFragment.getSharedViewModel().dispatchIntent(LoginIntent.LoginIntentOpenPolicy.INSTANCE);
    }
}
