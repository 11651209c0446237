/*
 * Zero-argument function that builds a new JumpLinkWeb to the terms-of-use page each time it is
 * invoked.
 */
package login;

public final class TermsOfUseLinkProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final TermsOfUseLinkProvider INSTANCE = new TermsOfUseLinkProvider();

    public TermsOfUseLinkProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new JumpEffect.JumpLinkWeb("https://legal.app.example/terms-of-use.html");
    }
}
