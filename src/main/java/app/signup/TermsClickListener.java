/*
 * Handles a click on the terms span. It ignores its argument and has the view model emit the terms
 * WebLinkEffect through TermsUrlProvider.
 */
package app.signup;

public final class TermsClickListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EmailSignupViewModel viewModel;

    public TermsClickListener(EmailSignupViewModel emailSignupViewModel) {
        super(1);
        this.viewModel = emailSignupViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        this.viewModel.sendEffect(TermsUrlProvider.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }
}
