/*
 * Click callback for the terms text span; it ignores its argument and sends the terms-of-use link
 * provider as an effect to the sign-in view model.
 */
package app.login.signin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TermsSpanClickListener extends Lambda implements Function1 {

    public final SignInViewModel signInViewModel;

    public TermsSpanClickListener(SignInViewModel signInViewModel) {
        super(1);
        this.signInViewModel = signInViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        signInViewModel.sendEffect(TermsOfUseUrlProvider.INSTANCE);
        return Unit.INSTANCE;
    }
}
