/*
 * Effect value wrapping a non-null Throwable, built by RemoteErrorFactory and RemoteErrorSupplier.
 * Equality and hash delegate to the Throwable, so they are identity-based unless a subclass
 * overrides equals.
 */
package app.treasure.open;

import dialog.MviEffect;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteError implements MviEffect {
    public final Throwable error;

    public RemoteError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "error");
        this.error = th;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof RemoteError) && Intrinsics.areEqual(this.error, ((RemoteError) obj).error);
        }
        return true;
    }

    public final int hashCode() {
        return this.error.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RemoteError(error=");
        sb.append(this.error);
        sb.append(')');
        return sb.toString();
    }
}
