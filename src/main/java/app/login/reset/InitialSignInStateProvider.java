/*
 * A singleton no-argument function that returns PhoneVerificationResult.Idle.INSTANCE.
 * SignInPhoneViewModel sends it at the start of every CheckPhone intent, before the length check
 * picks the next effect.
 */
package app.login.reset;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

// 默认状态
public final class InitialSignInStateProvider extends Lambda implements Function0 {

    public static final InitialSignInStateProvider INSTANCE = new InitialSignInStateProvider();

    @NotNull
    @Override
    public final Object invoke() {
        return PhoneVerificationResult.Idle.INSTANCE;
    }

    public InitialSignInStateProvider() {
        super(0);
    }
}
