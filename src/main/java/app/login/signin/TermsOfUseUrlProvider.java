/*
 * Stateless singleton that builds a fresh effect on each invocation, asking the screen to open the
 * fixed terms-of-use web link.
 */
package app.login.signin;

import app.login.signin.NavigationEffect.NavigationJumpLinkWeb;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TermsOfUseUrlProvider extends Lambda implements Function0 {
    public static final TermsOfUseUrlProvider INSTANCE = new TermsOfUseUrlProvider();

    public TermsOfUseUrlProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new NavigationJumpLinkWeb("https://landing.example/terms-of-use.html");
    }
}
