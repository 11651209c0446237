/*
 * Zero-argument function that builds a new JumpLinkWeb to the privacy policy page each time it is
 * invoked.
 */
package login;

public final class PrivacyPolicyLinkProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final PrivacyPolicyLinkProvider INSTANCE = new PrivacyPolicyLinkProvider();

    public PrivacyPolicyLinkProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new JumpEffect.JumpLinkWeb("https://legal.app.example/privacy-policy.html");
    }
}
