/*
 * Click callback for the terms span that sends TermsOfUseLinkProvider as an effect through the
 * bound view model and returns Unit.
 */
package login;

public final class TermsClickListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final LoginViewModel viewModel;

    public TermsClickListener(LoginViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object it) {
        viewModel.sendEffect(TermsOfUseLinkProvider.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }
}
