package login;

public final class TermsOfUseLinkProvider extends ml.l_2 implements ll.a_2 {
    public static final TermsOfUseLinkProvider INSTANCE = new TermsOfUseLinkProvider();

    public TermsOfUseLinkProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Builds a new terms effect on each call instead of sharing one.
        return new JumpEffect.JumpLinkWeb("https://legal.app.example/terms-of-use.html");
    }
}
