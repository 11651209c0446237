/*
 * Configures an EditTextWatcher for the password field. It installs a PasswordTextChangedLambda as
 * the watcher's after-text-changed listener, tying the rule checks to the activity and input given
 * here.
 */
package app.login.signup;

import app.errortip.PasswordInputView;
import app.ui.view.EditTextWatcher;
import com.albevo.music.modules.login.signup.SignUpInputPasswordActivity;

public final class PasswordWatcherSetup extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final PasswordInputView passwordInput;

    public final SignUpInputPasswordActivity activity;

    public PasswordWatcherSetup(SignUpInputPasswordActivity signUpInputPasswordActivity, PasswordInputView passwordInputView) {
        super(1);
        this.activity = signUpInputPasswordActivity;
        this.passwordInput = passwordInputView;
    }

    @Override
    public final Object invoke(Object obj) {
        EditTextWatcher editTextWatcher = (EditTextWatcher) obj;
        // Assigning replaces any listener the watcher already had, so only the latest one runs.
        editTextWatcher.afterTextChangedListener = new PasswordTextChangedLambda(this.activity, this.passwordInput);
        return kotlin.Unit.INSTANCE;
    }
}
