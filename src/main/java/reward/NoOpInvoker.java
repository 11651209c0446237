/*
 * No-argument function whose shared INSTANCE returns DataLoading.INSTANCE on every call, giving
 * callers a loading state.
 */
package reward;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpInvoker extends Lambda<Object> implements Function0<Object> {
    public static final NoOpInvoker INSTANCE = new NoOpInvoker();

    public NoOpInvoker() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return DataLoading.INSTANCE;
    }
}
