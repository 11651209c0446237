/*
 * Field-less error effect: every InitialError equals every other, hashCode is always 0 and the
 * text is fixed, so any two instances are interchangeable.
 */
package app.treasure.open;

import dialog.MviEffect;
import kotlin.jvm.internal.Intrinsics;

public final class InitialError implements MviEffect {

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof InitialError) && Intrinsics.areEqual((Object) null, (Object) null);
        }
        return true;
    }

    public final int hashCode() {
        return 0;
    }

    public final String toString() {
        return "InitialError(throwable=null)";
    }
}
