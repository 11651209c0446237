package app.cleaner;

/**
 * Supplies EmptyEffect as the starting value.
 */
public final class InitialStateProvider extends ml.l_2<Object> implements ll.a_2<Object> {
    public static final InitialStateProvider INSTANCE = new InitialStateProvider();

    public InitialStateProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return EmptyEffect.INSTANCE;
    }
}
