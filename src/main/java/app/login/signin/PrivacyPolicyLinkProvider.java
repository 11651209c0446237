/*
 * Zero-argument function, shared through INSTANCE, that returns a fresh
 * NavigationEffect.NavigationJumpLinkWeb for the privacy policy page on every invoke.
 */
package app.login.signin;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrivacyPolicyLinkProvider extends Lambda implements Function0 {
    public static final PrivacyPolicyLinkProvider INSTANCE = new PrivacyPolicyLinkProvider();

    public PrivacyPolicyLinkProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new NavigationEffect.NavigationJumpLinkWeb("https://legal.vendor.example/privacy-policy.html");
    }
}
