/*
 * One-argument function over a ClickableSpan: after checking that the span is non-null, it has the
 * PhoneLoginViewModel send the effect made by SignUpTermsLinkProvider, a
 * PhoneSignUpAction.JumpLinkWeb for the terms page, and then returns Unit.
 */
package app.login.signin;

import android.text.style.ClickableSpan;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ForgotTermsClickHandler extends Lambda implements Function1 {
    public final PhoneLoginViewModel viewModel;

    public ForgotTermsClickHandler(PhoneLoginViewModel phoneLoginViewModel) {
        super(1);
        this.viewModel = phoneLoginViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ClickableSpan) obj, "it");
        this.viewModel.sendEffect(SignUpTermsLinkProvider.INSTANCE);
        return Unit.INSTANCE;
    }
}
