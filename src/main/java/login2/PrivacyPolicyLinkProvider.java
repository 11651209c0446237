/*
 * Singleton supplier of a JumpLinkWeb effect pointing at the fixed privacy policy page; each
 * invoke creates a new JumpLinkWeb with the same address.
 */
package login2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrivacyPolicyLinkProvider extends Lambda<EmailResult.JumpLinkWeb> implements Function0<EmailResult.JumpLinkWeb> {

    public static final PrivacyPolicyLinkProvider INSTANCE = new PrivacyPolicyLinkProvider();

    public PrivacyPolicyLinkProvider() {
        super(0);
    }

    @Override
    public final EmailResult.JumpLinkWeb invoke() {
        return new EmailResult.JumpLinkWeb("https://landing.appvendor.example/privacy-policy.html");
    }
}
