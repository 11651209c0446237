/*
 * Zero-argument function, shared through INSTANCE, that returns a new LoginEffect.LoginJumpLinkWeb
 * for the terms-of-use page whenever it is invoked.
 */
package app.login.signin;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TermsLinkProvider extends Lambda implements Function0 {
    public static final TermsLinkProvider INSTANCE = new TermsLinkProvider();

    public TermsLinkProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LoginEffect.LoginJumpLinkWeb("https://legal.vendor.example/terms-of-use.html");
    }
}
