package login;

public final class PrivacyClickListener extends ml.l_2 implements ll.l_2 {
    public final LoginViewModel viewModel;

    public PrivacyClickListener(LoginViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object it) {
        // Sends the privacy-policy link effect through the view model when clicked.
        viewModel.sendEffect(PrivacyPolicyLinkProvider.INSTANCE);
        return al.m_2.a;
    }
}
