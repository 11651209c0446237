/*
 * Runs after each edit of the sign-in phone field. It enables login only when both the trimmed
 * phone text and the trimmed text of the phone-login button are non-empty. It also clears the
 * error look on an empty field and stores the trimmed number on the sign-in view model.
 */
package app.login.signin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class SignInInputTextWatcher extends Lambda implements Function1 {

    public final SignUpInputPhoneFragment2 fragment;

    public SignInInputTextWatcher(SignUpInputPhoneFragment2 fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        fragment.getLoginButton().setEnabled((StringsKt.trim(String.valueOf(fragment.getPhoneInput().getText())).toString().length() > 0) && (StringsKt.trim(fragment.getPhoneLoginButton().getText()).toString().length() > 0));
        // Raw length is tested here, so whitespace-only input leaves the error state showing.
        if (String.valueOf(fragment.getPhoneInput().getText()).length() == 0) {
            app.ui.view.ViewExtKt.setVisibilityState(fragment.getErrorView(), false, false);
            fragment.getRootLayout().setBackground(fragment.getNormalBackground());
        }

        fragment.getSignInViewModel().phoneInput = StringsKt.trim(String.valueOf(this.fragment.getPhoneInput().getText())).toString();
        return Unit.INSTANCE;
    }
}
