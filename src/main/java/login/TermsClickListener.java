package login;

public final class TermsClickListener extends ml.l_2 implements ll.l_2 {
    public final LoginViewModel viewModel;

    public TermsClickListener(LoginViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object it) {
        // Sends the terms-of-use link effect through the view model when clicked.
        viewModel.sendEffect(TermsOfUseLinkProvider.INSTANCE);
        return al.m_2.a;
    }
}
