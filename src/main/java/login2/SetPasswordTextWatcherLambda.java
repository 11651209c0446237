/*
 * Configures the password field's watcher so each finished edit runs PasswordChangedLambda with
 * the same fragment and password view.
 */
package login2;

import app.errortip.PasswordInputView;
import app.ui.view.EditTextWatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetPasswordTextWatcherLambda extends Lambda<Unit> implements Function1<EditTextWatcher, Unit> {

    public final LoginFragment fragment;
    public final PasswordInputView loginPassword;

    @Override
    public final Unit invoke(EditTextWatcher editTextWatcher) {
        Intrinsics.checkNotNullParameter(editTextWatcher, "$this$setTextWatcher");
        // Assigning this field replaces any listener already on the watcher rather than adding a
        // second one.
        editTextWatcher.afterTextChangedListener = new PasswordChangedLambda(this.fragment, this.loginPassword);
        return Unit.INSTANCE;
    }

    public SetPasswordTextWatcherLambda(LoginFragment loginFragment, PasswordInputView passwordInputView) {
        super(1);
        this.fragment = loginFragment;
        this.loginPassword = passwordInputView;
    }
}
