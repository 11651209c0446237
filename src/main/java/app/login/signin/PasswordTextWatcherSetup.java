/*
 * Configuration block applied to an EditTextWatcher that sets its after-text-changed listener to a
 * PhoneTextChangedHandler holding both the fragment and the password input. After each edit, that
 * handler recomputes the login button and error view.
 */
package app.login.signin;

import app.errortip.PasswordInputView;
import app.ui.view.EditTextWatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PasswordTextWatcherSetup extends Lambda implements Function1 {
    public final SignUpInputPhoneFragment2 fragment;
    public final PasswordInputView loginPassword;

    public PasswordTextWatcherSetup(SignUpInputPhoneFragment2 signUpInputPhoneFragment2, PasswordInputView passwordInputView) {
        super(1);
        this.fragment = signUpInputPhoneFragment2;
        this.loginPassword = passwordInputView;
    }

    @Override
    public final Object invoke(Object obj) {
        EditTextWatcher editTextWatcher = (EditTextWatcher) obj;
        Intrinsics.checkNotNullParameter(editTextWatcher, "$this$setTextWatcher");
        // Overwrites whatever listener the field held; the handler needs the PasswordInputView
        // because it reads that input's text directly.
        editTextWatcher.afterTextChangedListener = new PhoneTextChangedHandler(this.fragment, this.loginPassword);
        return Unit.INSTANCE;
    }
}
