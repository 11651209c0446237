/*
 * Configures an EditTextWatcher for the reset-password screen. Invoking it sets the
 * after-text-changed listener to a ResetPasswordTextWatcher that holds both the activity and the
 * password input view, so each edit re-runs the password rule checks.
 */
package app.login.reset;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.errortip.PasswordInputView;
import app.ui.view.EditTextWatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.albevo.music.modules.login.reset.ResetInputPasswordActivity;

public final class PasswordTextWatcherSetup extends Lambda implements Function1 {
    public final ResetInputPasswordActivity activity;
    public final PasswordInputView passwordInput;

    public PasswordTextWatcherSetup(ResetInputPasswordActivity activity, PasswordInputView passwordInput) {
        super(1);
        this.activity = activity;
        this.passwordInput = passwordInput;
    }

    @Override
    public final Object invoke(Object obj) {
        EditTextWatcher editTextWatcher = (EditTextWatcher) obj;
        Intrinsics.checkNotNullParameter(editTextWatcher, "$this$setTextWatcher");
        // Each invocation builds a fresh listener and replaces whatever listener the watcher held
        // before.
        editTextWatcher.afterTextChangedListener = new ResetPasswordTextWatcher((ResetInputPasswordActivity) this.activity, this.passwordInput);
        return Unit.INSTANCE;
    }
}
