/*
 * An intent that starts the screen with an AdManager. Equality and the hash follow that manager.
 */
package app.galsaza;

import app.ads9.AdManager;
import dialog.MVIIntent;

public final class Initial implements MVIIntent {

    public final AdManager source;

    public Initial(AdManager ksad) {
        this.source = ksad;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Initial)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.source, ((Initial) obj).source)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // This calls hashCode on source directly, so it relies on the manager passed to the
        // constructor being non-null.
        return this.source.hashCode();
    }

    public final String toString() {
        return "Initial(btyw=" + this.source + ")";
    }
}
