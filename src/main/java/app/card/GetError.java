/*
 * MVI effect carrying a failure; checkNotNullParameter throws at construction if the throwable is
 * null.
 */
package app.card;

import dialog.MviEffect;
import kotlin.jvm.internal.Intrinsics;

public final class GetError implements MviEffect {
    public final Throwable throwable;
    
    public GetError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.throwable = throwable;
    }
    
    public String toString() {
        return "GetError(throwable=" + this.throwable + ")";
    }
    
    public int hashCode() {
        return this.throwable.hashCode();
    }
    
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GetError)) {
            return false;
        } else {
            GetError that = (GetError) other;
            // Throwable does not override equals, so unless a subclass does, two GetError effects
            // are equal only when they wrap the same throwable object.
            return Intrinsics.areEqual(this.throwable, that.throwable);
        }
    }
}
