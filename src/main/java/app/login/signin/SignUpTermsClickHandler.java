/*
 * Function given the tapped ClickableSpan: after a null check, it makes the LoginViewModel send
 * TermsLinkProvider's effect, a LoginJumpLinkWeb to the terms page, and returns Unit.
 */
package app.login.signin;

import android.text.style.ClickableSpan;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SignUpTermsClickHandler extends Lambda implements Function1 {
    public final LoginViewModel viewModel;

    public SignUpTermsClickHandler(LoginViewModel loginViewModel) {
        super(1);
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ClickableSpan) obj, "it");
        this.viewModel.sendEffect(TermsLinkProvider.INSTANCE);
        return Unit.INSTANCE;
    }
}
