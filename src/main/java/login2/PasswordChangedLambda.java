/*
 * Reacts to each password edit. The login button is enabled only while both the trimmed password
 * and the trimmed email are non-empty. Emptying the password sets the email error view's
 * visibility state to false and restores the input view's normal border.
 */
package login2;

import android.text.Editable;

import app.errortip.PasswordInputView;
import app.ui.view.ViewExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class PasswordChangedLambda extends Lambda<Unit> implements Function1<Editable, Unit> {

    public final LoginFragment fragment;
    public final PasswordInputView loginPassword;

    @Override
    public final Unit invoke(Editable editable) {
        // Trimming makes whitespace-only input count as empty, so a password of three spaces
        // leaves the button disabled even when an email is typed.
        this.fragment.getLoginButton().setEnabled(
                StringsKt.trim(this.loginPassword.getText()).toString().length() > 0
                        && StringsKt.trim(String.valueOf(this.fragment.getInputEditText().getText())).toString().length() > 0);
        // Only the emptied case resets the error display; typing a non-empty password leaves any
        // existing error as it is.
        if (StringsKt.trim(this.loginPassword.getText()).toString().length() == 0) {
            ViewExtKt.setVisibilityState(this.fragment.getEmailErrorView(), false, false);
            this.fragment.getInputView().setBackground(this.fragment.getNormalBorder());
        }
        return Unit.INSTANCE;
    }

    public PasswordChangedLambda(LoginFragment loginFragment, PasswordInputView passwordInputView) {
        super(1);
        this.fragment = loginFragment;
        this.loginPassword = passwordInputView;
    }
}
