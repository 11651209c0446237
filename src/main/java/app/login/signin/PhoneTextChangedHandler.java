/*
 * After-text-changed callback that keeps the login form consistent. It enables the login button
 * only when both the password text and the phone input are non-blank. When the password is blank,
 * it hides the phone error view and resets the background of the view returned by
 * getPhoneLoginButton to getNormalBackground.
 */
package app.login.signin;

import app.errortip.PasswordInputView;
import app.ui.view.ViewExtKt;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PhoneTextChangedHandler extends Lambda implements Function1 {
    public final SignUpInputPhoneFragment2 fragment;
    public final PasswordInputView loginPassword;

    public PhoneTextChangedHandler(SignUpInputPhoneFragment2 signUpInputPhoneFragment2, PasswordInputView passwordInputView) {
        super(1);
        this.fragment = signUpInputPhoneFragment2;
        this.loginPassword = passwordInputView;
    }

    @Override
    public final Object invoke(Object obj) {
        SignUpInputPhoneFragment2 signUpInputPhoneFragment2 = this.fragment;
        // Both texts are trimmed before their lengths are checked, so whitespace counts as empty:
        // a password of "abc" with a phone of " " leaves the button disabled.
        signUpInputPhoneFragment2.getLoginButton().setEnabled(StringsKt.trim(this.loginPassword.getInputText()).toString().length() > 0 && StringsKt.trim(String.valueOf(this.fragment.getPhoneInput().getText())).toString().length() > 0);
        boolean passwordEmpty = StringsKt.trim(this.loginPassword.getInputText()).toString().length() == 0;
        if (passwordEmpty) {
            ViewExtKt.setVisibilityState(this.fragment.getPhoneErrorView(), false, false);
            this.fragment.getPhoneLoginButton().setBackground(this.fragment.getNormalBackground());
        }
        return Unit.INSTANCE;
    }
}
