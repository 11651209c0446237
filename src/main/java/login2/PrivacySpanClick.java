/*
 * Click handler for the privacy span that passes the PrivacyPolicyLinkProvider singleton to the
 * view model's sendEffect. The JumpLinkWeb is created only when that supplier is invoked, and the
 * tapped span is used for nothing beyond its null check.
 */
package login2;

import android.text.style.ClickableSpan;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrivacySpanClick extends Lambda<Unit> implements Function1<ClickableSpan, Unit> {

    public final LoginViewModel viewModel;

    @Override
    public final Unit invoke(ClickableSpan clickableSpan) {
        Intrinsics.checkNotNullParameter(clickableSpan, "it");
        this.viewModel.sendEffect(PrivacyPolicyLinkProvider.INSTANCE);
        return Unit.INSTANCE;
    }

    public PrivacySpanClick(LoginViewModel loginViewModel) {
        super(1);
        this.viewModel = loginViewModel;
    }
}
