/*
 * Supplies a WebLinkEffect for the fixed privacy-policy page. PrivacyClickListener passes this
 * stateless INSTANCE to sendEffect.
 */
package app.signup;

public final class PrivacyUrlProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final PrivacyUrlProvider INSTANCE = new PrivacyUrlProvider();

    public PrivacyUrlProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new EmailSignupEffect.WebLinkEffect("https://web.example/privacy-policy.html");
    }
}
