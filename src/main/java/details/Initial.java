/*
 * MVI intent that carries a uid, with equality, hashing and a string form based on that uid.
 */
package details;

import android.support.v4.media.d_2;

import dialog.MVIIntent;

import kotlin.jvm.internal.Intrinsics;

public final class Initial implements MVIIntent {
    public final String uid;

    @Override
    public final String toString() {
        return d_2.f("Initial(uid=", this.uid, ")");
    }

    public Initial(String uid) {
        this.uid = uid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Initial)) {
            return false;
        }
        Initial initial = (Initial) obj;
        // areEqual compares the uids in a null-safe way, so two null uids count as equal.
        if (!Intrinsics.areEqual(this.uid, initial.uid)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // uid must be non-null here, because hashCode is called on it directly.
        return this.uid.hashCode();
    }
}
