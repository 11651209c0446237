/*
 * An effect that carries a failure to show. Its constructor rejects null.
 */
package app.galsaza;

import dialog.MviEffect;

public final class GetRoseError implements MviEffect {
    public final Throwable throwable;

    public GetRoseError(Throwable th) {
        // This throws if given null, so throwable is never null and hashCode can call it directly.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "throwable");
        this.throwable = th;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetRoseError)) {
            return false;
        }
        // Equality and the hash delegate to the wrapped throwable's own equals and hashCode.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.throwable, ((GetRoseError) obj).throwable)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.throwable.hashCode();
    }

    public final String toString() {
        return "GetRoseError(throwable=" + this.throwable + ")";
    }
}
