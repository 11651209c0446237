/*
 * Runs after each email edit to decide again whether the login button is enabled, reading the
 * input view's text as the password and the edit text as the email.
 */
package login2;

import android.text.Editable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class UpdateSubmitButtonLambda extends Lambda<Unit> implements Function1<Editable, Unit> {

    public final LoginFragment fragment;

    /**
     * Trimming makes whitespace-only text count as empty, so an email of a single space keeps the
     * button disabled whatever the password holds.
     */
    @Override
    public final Unit invoke(Editable editable) {
        // The button is enabled only when both the password and the email are filled in
        this.fragment.getLoginButton().setEnabled(
                StringsKt.trim(this.fragment.getInputView().getText()).toString().length() > 0
                        && StringsKt.trim(String.valueOf(this.fragment.getInputEditText().getText())).toString().length() > 0);
        return Unit.INSTANCE;
    }

    public UpdateSubmitButtonLambda(LoginFragment loginFragment) {
        super(1);
        this.fragment = loginFragment;
    }
}
