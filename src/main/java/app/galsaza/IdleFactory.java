package app.galsaza;

/**
 * Zero-argument supplier that always returns the shared Idle effect.
 */
public final class IdleFactory extends ml.l_2<Object> implements ll.a_2<Object> {

    public static final IdleFactory INSTANCE = new IdleFactory();

    public IdleFactory() {
        super(0);
    }

    public final Object invoke() {
        return Idle.INSTANCE;
    }
}
