/*
 * Runs after each edit of the sign-up phone field and enables the send button only when the
 * trimmed text is non-empty. It clears the error look when the field is fully empty and copies the
 * trimmed number into the shared view model.
 */
package app.login.signin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class PhoneInputTextWatcher extends Lambda implements Function1 {

    public final SignUpInputPhoneFragment fragment;

    public PhoneInputTextWatcher(SignUpInputPhoneFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        // Whitespace-only input such as "  " passes the first test but trims to length 0, so the
        // button stays disabled.
        fragment.getSendCodeButton().setEnabled(
                ((String.valueOf(fragment.getPhoneInput().getText()).length() > 0) && (StringsKt.trim(String.valueOf(fragment.getPhoneInput().getText())).toString().length() > 0))
        );
        // Raw length is tested here, so whitespace-only text leaves any error state showing.
        if (String.valueOf(fragment.getPhoneInput().getText()).length() == 0) {
            app.ui.view.ViewExtKt.setVisibilityState(fragment.getErrorView(), false, false);
            fragment.getLayout().setBackground(fragment.getNormalBackground());
        }
        fragment.getSharedViewModel().phoneInput =
                StringsKt.trim(String.valueOf(fragment.getPhoneInput().getText())).toString();
        return Unit.INSTANCE;
    }
}
