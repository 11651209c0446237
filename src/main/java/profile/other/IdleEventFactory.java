package profile.other;

/**
 * Supplies the shared Idle event. Every call returns the same instance.
 */
public final class IdleEventFactory extends ml.l_2 implements ll.a_2 {
    public static final IdleEventFactory INSTANCE = new IdleEventFactory();

    @Override
    public final Object invoke() {
        return ProfileEvent.Idle.INSTANCE;
    }

    public IdleEventFactory() {
        super(0);
    }
}
