/*
 * Click handler for the terms span that passes the TermsOfUseLinkProvider singleton to the view
 * model's sendEffect. The JumpLinkWeb is created only when that supplier is invoked, and the
 * tapped span is used for nothing beyond its null check.
 */
package login2;

import android.text.style.ClickableSpan;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TermsSpanClick extends Lambda<Unit> implements Function1<ClickableSpan, Unit> {

    public final LoginViewModel viewModel;

    @Override
    public final Unit invoke(ClickableSpan clickableSpan) {
        Intrinsics.checkNotNullParameter(clickableSpan, "it");
        this.viewModel.sendEffect(TermsOfUseLinkProvider.INSTANCE);
        return Unit.INSTANCE;
    }

    public TermsSpanClick(LoginViewModel loginViewModel) {
        super(1);
        this.viewModel = loginViewModel;
    }
}
