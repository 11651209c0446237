/*
 * Zero-argument function, shared through INSTANCE, that builds a new PhoneSignUpAction.JumpLinkWeb
 * for the terms-of-use page on every invoke.
 */
package app.login.signin;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SignUpTermsLinkProvider extends Lambda implements Function0 {
    public static final SignUpTermsLinkProvider INSTANCE = new SignUpTermsLinkProvider();

    public SignUpTermsLinkProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new PhoneSignUpAction.JumpLinkWeb("https://legal.vendor.example/terms-of-use.html");
    }
}
