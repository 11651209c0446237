/*
 * Zero-argument Kotlin function, shared through INSTANCE, whose invoke always returns the
 * PhoneSignUpAction.Reset singleton.
 */
package app.login.signin;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptySignUpStateProvider extends Lambda implements Function0 {
    public static final EmptySignUpStateProvider INSTANCE = new EmptySignUpStateProvider();

    public EmptySignUpStateProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return PhoneSignUpAction.Reset.INSTANCE;
    }
}
