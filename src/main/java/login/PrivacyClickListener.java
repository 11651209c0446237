/*
 * Click callback for the privacy span that sends PrivacyPolicyLinkProvider as an effect through
 * the bound view model and returns Unit.
 */
package login;

public final class PrivacyClickListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final LoginViewModel viewModel;

    public PrivacyClickListener(LoginViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object it) {
        viewModel.sendEffect(PrivacyPolicyLinkProvider.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }
}
