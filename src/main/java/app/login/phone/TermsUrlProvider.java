/*
 * Stateless supplier, shared through INSTANCE, that builds a new WebLink event for the fixed terms
 * of use page on every call.
 */
package app.login.phone;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class TermsUrlProvider extends Lambda<PhoneSignupEvent> implements Function0<PhoneSignupEvent> {
    public static final TermsUrlProvider INSTANCE = new TermsUrlProvider();

    public TermsUrlProvider() {
        super(0);
    }

    @Override
    public final PhoneSignupEvent invoke() {
        return new PhoneSignupEvent.WebLink("https://site.example/terms-of-use.html");
    }
}
