/*
 * Wraps a Throwable as a one-off MVI effect for the follows screen. The constructor rejects null,
 * and two effects are equal when their errors are equal.
 */
package app.follows;

import kotlin.jvm.internal.Intrinsics;
import dialog.MviEffect;

public final class FollowsErrorState implements MviEffect {
    public final Throwable error;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FollowsErrorState)) {
            return false;
        }
        FollowsErrorState followsErrorState = (FollowsErrorState) obj;
        // This uses the Throwable's own equals, which for most exceptions means only the same
        // instance matches.
        return Intrinsics.areEqual(this.error, followsErrorState.error);
    }

    public int hashCode() {
        return this.error.hashCode();
    }

    public String toString() {
        // The label printed is "FollowsError", not the class name.
        return "FollowsError(error=" + this.error + ')';
    }

    public FollowsErrorState(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "error");
        this.error = th;
    }
}
