package details;

import kotlin.jvm.internal.Lambda;

/**
 * Shared provider; every call returns the same loading placeholder instance.
 */
public final class InitialStateProvider extends Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public static final InitialStateProvider INSTANCE = new InitialStateProvider();

    public InitialStateProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Placeholder.loading;
    }
}
