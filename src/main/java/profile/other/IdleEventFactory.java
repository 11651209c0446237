/*
 * Shared zero-argument factory whose every call returns the single ProfileEvent.Idle instance.
 */
package profile.other;

public final class IdleEventFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final IdleEventFactory INSTANCE = new IdleEventFactory();

    @Override
    public final Object invoke() {
        return ProfileEvent.Idle.INSTANCE;
    }

    public IdleEventFactory() {
        super(0);
    }
}
