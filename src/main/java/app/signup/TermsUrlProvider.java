/*
 * Supplies a WebLinkEffect for the fixed terms-of-use page. TermsClickListener hands this shared,
 * stateless INSTANCE to sendEffect.
 */
package app.signup;

public final class TermsUrlProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final TermsUrlProvider INSTANCE = new TermsUrlProvider();

    public TermsUrlProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new EmailSignupEffect.WebLinkEffect("https://web.example/terms-of-use.html");
    }
}
