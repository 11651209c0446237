/*
 * Configuration block for an EditTextWatcher builder that installs PhoneInputTextWatcher for the
 * sign-up fragment as the after-text-changed callback.
 */
package app.login.signin;

import app.ui.view.EditTextWatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TextChangedConfigurator extends Lambda implements Function1 {

    public final SignUpInputPhoneFragment fragment;

    public TextChangedConfigurator(SignUpInputPhoneFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be an EditTextWatcher; anything else throws ClassCastException.
        EditTextWatcher $this$textChangedListener = (EditTextWatcher) o;
        $this$textChangedListener.afterTextChangedListener = new PhoneInputTextWatcher(fragment);
        return Unit.INSTANCE;
    }
}
