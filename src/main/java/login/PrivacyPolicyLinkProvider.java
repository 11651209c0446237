package login;

public final class PrivacyPolicyLinkProvider extends ml.l_2 implements ll.a_2 {
    public static final PrivacyPolicyLinkProvider INSTANCE = new PrivacyPolicyLinkProvider();

    public PrivacyPolicyLinkProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Builds a new privacy effect on each call instead of sharing one.
        return new JumpEffect.JumpLinkWeb("https://legal.app.example/privacy-policy.html");
    }
}
