package app.login.signin;

import android.view.View;

import app.invite.LoadingButton;
import app.ui.view.ThrottledClickListener;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for the sign-in button. It reads the form from the host fragment and dispatches a
 * PhoneLoginIntent.CheckPhone to the phone view model with four values: the trimmed phone number,
 * the country code, the numeric code as a string, and the input text from getPhoneLoginButton.
 */
public final class SignInClickListener extends ThrottledClickListener {
    public final View button;
    public final SignUpInputPhoneFragment2 host;

    public SignInClickListener(LoadingButton loadingButton, SignUpInputPhoneFragment2 signUpInputPhoneFragment2) {
        super(1000);
        this.button = loadingButton;
        this.host = signUpInputPhoneFragment2;
    }

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        LoadingButton loadingButton = (LoadingButton) this.button;
        SignUpInputPhoneFragment2 signUpInputPhoneFragment2 = this.host;
        // Only the phone number is trimmed, so " 555 " becomes "555", while the last argument
        // keeps any surrounding spaces.
        signUpInputPhoneFragment2.getPhoneViewModel().dispatchIntent(new PhoneLoginIntent.CheckPhone(StringsKt.trim(String.valueOf(this.host.getPhoneInput().getText())).toString(), this.host.getPhoneViewModel().countryCode.getCountryCode(), String.valueOf(this.host.getPhoneViewModel().countryCode.getCode()), this.host.getPhoneLoginButton().getInputText()));
    }
}
