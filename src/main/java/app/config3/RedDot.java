/*
 * Wraps a single LocalDot in a serializable holder whose equality, hash and text form all come
 * from that one object.
 */
package app.config3;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class RedDot implements Serializable {
    private LocalDot localDot;

    public final LocalDot getLocalDot() {
        return this.localDot;
    }

    public String toString() {
        LocalDot localDot = this.localDot;
        return "RedDot(localDot=" + localDot + ")";
    }

    public int hashCode() {
        // Delegates straight to localDot, so localDot must be set before hashing, whereas equals
        // accepts two nulls.
        return this.localDot.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RedDot)) {
            return false;
        } else {
            RedDot that = (RedDot) other;
            return Intrinsics.areEqual(this.localDot, that.localDot);
        }
    }
}
