/*
 * Shared, stateless supplier that always yields the single Empty signup event; the view model
 * passes it as an effect before each phone check.
 */
package app.login.phone;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class EmptyEffectProvider extends Lambda<PhoneSignupEvent> implements Function0<PhoneSignupEvent> {
    public static final EmptyEffectProvider INSTANCE = new EmptyEffectProvider();

    public EmptyEffectProvider() {
        super(0);
    }

    @Override
    public final PhoneSignupEvent invoke() {
        return PhoneSignupEvent.Empty.instance;
    }
}
