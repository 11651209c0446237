/*
 * Behaves like RemoteErrorFactory: each invoke wraps the stored Throwable in a new RemoteError,
 * and a null fails only at invoke.
 */
package app.treasure.open;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoteErrorSupplier extends Lambda<Object> implements Function0<Object> {
    public final Throwable error;

    public RemoteErrorSupplier(Throwable th) {
        super(0);
        this.error = th;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new RemoteError(this.error);
    }
}
