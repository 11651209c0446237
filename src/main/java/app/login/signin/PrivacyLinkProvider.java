/*
 * Zero-argument function, shared through INSTANCE, that returns a new LoginEffect.LoginJumpLinkWeb
 * for the privacy policy page each time it is invoked.
 */
package app.login.signin;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrivacyLinkProvider extends Lambda implements Function0 {
    public static final PrivacyLinkProvider INSTANCE = new PrivacyLinkProvider();

    public PrivacyLinkProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LoginEffect.LoginJumpLinkWeb("https://legal.vendor.example/privacy-policy.html");
    }
}
