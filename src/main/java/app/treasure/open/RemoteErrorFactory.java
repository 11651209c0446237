/*
 * Deferred factory that wraps the stored Throwable in a new RemoteError on each call; a null
 * Throwable fails only when invoked.
 */
package app.treasure.open;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoteErrorFactory extends Lambda<Object> implements Function0<Object> {
    public final Throwable error;

    public RemoteErrorFactory(Throwable th) {
        super(0);
        this.error = th;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new RemoteError(this.error);
    }
}
