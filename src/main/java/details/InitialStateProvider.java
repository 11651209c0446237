package details;

import app.crypto.l_2;

/**
 * Shared provider; every call returns the same loading placeholder instance.
 */
public final class InitialStateProvider extends l_2<Object> implements ll.a_2<Object> {
    public static final InitialStateProvider INSTANCE = new InitialStateProvider();

    public InitialStateProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Placeholder.loading;
    }
}
