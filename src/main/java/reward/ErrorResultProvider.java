/*
 * Each invocation wraps the stored Throwable in a new DataError, serving callers that expect a
 * no-argument function.
 */
package reward;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ErrorResultProvider extends Lambda<Object> implements Function0<Object> {
    public final Throwable throwable;

    public ErrorResultProvider(Throwable throwable) {
        super(0);
        this.throwable = throwable;
    }

    @Override
    public final Object invoke() {
        return new DataError(this.throwable);
    }
}
