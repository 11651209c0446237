/*
 * Behaves like NoOpInvoker: the shared INSTANCE returns DataLoading.INSTANCE on every call,
 * standing for a loading state.
 */
package reward;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpProvider extends Lambda<Object> implements Function0<Object> {
    public static final NoOpProvider INSTANCE = new NoOpProvider();

    public NoOpProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return DataLoading.INSTANCE;
    }
}
