/*
 * Shared one-argument function that casts its argument to Function1, rejects null through the
 * Kotlin null check, and returns String.valueOf of it; any other argument type fails with
 * ClassCastException.
 */
package treasure.calculator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class StateToString extends Lambda implements Function1 {

    public static final StateToString INSTANCE = new StateToString();

    public StateToString() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Function1 it = (Function1) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return String.valueOf(it);
    }
}
