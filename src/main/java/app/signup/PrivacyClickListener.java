package app.signup;

public final class PrivacyClickListener extends ml.l_2 implements ll.l_2 {
    public final EmailSignupViewModel viewModel;

    public PrivacyClickListener(EmailSignupViewModel emailSignupViewModel) {
        super(1);
        this.viewModel = emailSignupViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        // Passes the provider, not a built effect, to sendEffect.
        this.viewModel.sendEffect(PrivacyUrlProvider.INSTANCE);
        return al.m_2.a;
    }
}
