/*
 * Acts as a state reducer that discards the previous state and returns an EmailSignupState holding
 * the Empty singleton. It holds no state, so one shared INSTANCE is enough.
 */
package app.signup;

public final class ResetStateUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ResetStateUpdater INSTANCE = new ResetStateUpdater();

    public ResetStateUpdater() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        return new EmailSignupState(SignupInputEmailState.Empty.INSTANCE);
    }
}
