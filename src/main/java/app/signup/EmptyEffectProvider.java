/*
 * Supplies the Reset effect to sendEffect, as when VerifyEmail handling starts. It holds no state,
 * so one shared INSTANCE serves every call.
 */
package app.signup;

public final class EmptyEffectProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final EmptyEffectProvider INSTANCE = new EmptyEffectProvider();

    public EmptyEffectProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return EmailSignupEffect.Reset.INSTANCE;
    }
}
