/*
 * Zero-argument Kotlin function, shared through INSTANCE, whose invoke always returns the
 * LoginEffect.LoginDismissed singleton.
 */
package app.login.signin;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyStateProvider2 extends Lambda implements Function0 {
    public static final EmptyStateProvider2 INSTANCE = new EmptyStateProvider2();

    public EmptyStateProvider2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return LoginEffect.LoginDismissed.INSTANCE;
    }
}
