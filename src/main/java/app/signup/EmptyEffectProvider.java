package app.signup;

public final class EmptyEffectProvider extends ml.l_2 implements ll.a_2 {
    public static final EmptyEffectProvider INSTANCE = new EmptyEffectProvider();

    public EmptyEffectProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Always supplies the shared Reset instance. It is sent before each verify attempt.
        return EmailSignupEffect.Reset.INSTANCE;
    }
}
