/*
 * Click callback for the span that TermsSpanBuilder makes clickable. It sends the view model the
 * supplier for the terms page link event, and only null-checks the clicked span.
 */
package app.login.phone;

import android.text.style.ClickableSpan;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TermsClickHandler extends Lambda<Unit> implements Function1<ClickableSpan, Unit> {
    public final SignupViewModel viewModel;

    public TermsClickHandler(SignupViewModel signupViewModel) {
        super(1);
        this.viewModel = signupViewModel;
    }

    public Unit invoke(ClickableSpan clickableSpan) {
        Intrinsics.checkNotNullParameter(clickableSpan, "it");
        this.viewModel.sendEffect(TermsUrlProvider.INSTANCE);
        return Unit.INSTANCE;
    }
}
