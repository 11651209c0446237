/*
 * Configuration block applied to an EditTextWatcher: it installs a SignInInputTextWatcher bound to
 * the SignUpInputPhoneFragment2 as the after-text-changed listener, so that fragment-aware
 * callback handles each edit.
 */
package app.login.signin;

import app.ui.view.EditTextWatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginTextWatcherSetup extends Lambda implements Function1 {
    public final SignUpInputPhoneFragment2 fragment;

    public LoginTextWatcherSetup(SignUpInputPhoneFragment2 signUpInputPhoneFragment2) {
        super(1);
        this.fragment = signUpInputPhoneFragment2;
    }

    @Override
    public final Object invoke(Object obj) {
        EditTextWatcher editTextWatcher = (EditTextWatcher) obj;
        Intrinsics.checkNotNullParameter(editTextWatcher, "$this$textChangedListener");
        // This is a plain field assignment, so it replaces any listener set earlier on the same
        // watcher.
        editTextWatcher.afterTextChangedListener = new SignInInputTextWatcher(this.fragment);
        return Unit.INSTANCE;
    }
}
