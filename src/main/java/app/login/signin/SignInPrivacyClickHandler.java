/*
 * Function called with the tapped ClickableSpan: after a null check, it has the SignInViewModel
 * send PrivacyPolicyLinkProvider's effect, a navigation jump to the privacy policy page, and
 * returns Unit.
 */
package app.login.signin;

import android.text.style.ClickableSpan;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SignInPrivacyClickHandler extends Lambda implements Function1 {
    public final SignInViewModel viewModel;

    public SignInPrivacyClickHandler(SignInViewModel signInViewModel) {
        super(1);
        this.viewModel = signInViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ClickableSpan) obj, "it");
        this.viewModel.sendEffect(PrivacyPolicyLinkProvider.INSTANCE);
        return Unit.INSTANCE;
    }
}
