/*
 * Singleton supplier of a JumpLinkWeb effect pointing at the fixed terms of use page; each invoke
 * creates a new JumpLinkWeb with the same address.
 */
package login2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TermsOfUseLinkProvider extends Lambda<EmailResult.JumpLinkWeb> implements Function0<EmailResult.JumpLinkWeb> {

    public static final TermsOfUseLinkProvider INSTANCE = new TermsOfUseLinkProvider();

    public TermsOfUseLinkProvider() {
        super(0);
    }

    @Override
    public final EmailResult.JumpLinkWeb invoke() {
        return new EmailResult.JumpLinkWeb("https://landing.appvendor.example/terms-of-use.html");
    }
}
