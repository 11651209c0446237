/*
 * Stateless supplier, shared through INSTANCE, that builds a new WebLink event for the fixed
 * privacy policy page each time it is called.
 */
package app.login.phone;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class PrivacyUrlProvider extends Lambda<PhoneSignupEvent> implements Function0<PhoneSignupEvent> {
    public static final PrivacyUrlProvider INSTANCE = new PrivacyUrlProvider();

    public PrivacyUrlProvider() {
        super(0);
    }

    @Override
    public final PhoneSignupEvent invoke() {
        return new PhoneSignupEvent.WebLink("https://site.example/privacy-policy.html");
    }
}
