/*
 * Effect value wrapping a non-null Throwable. Equality and hash delegate to it, so unless a
 * subclass overrides equals, two OpenErrors are equal only when they hold the same Throwable
 * instance.
 */
package app.treasure.open;

import dialog.MviEffect;
import kotlin.jvm.internal.Intrinsics;

public final class OpenError implements MviEffect {
    public final Throwable throwable;

    public OpenError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "throwable");
        this.throwable = th;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof OpenError) && Intrinsics.areEqual(this.throwable, ((OpenError) obj).throwable);
        }
        return true;
    }

    public final int hashCode() {
        return this.throwable.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OpenError(throwable=");
        sb.append(this.throwable);
        sb.append(')');
        return sb.toString();
    }
}
