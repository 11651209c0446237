/*
 * Shared state reducer that ignores the current State, which must be non-null, and returns a fresh
 * State with zero remaining times and an empty coin list.
 */
package app.treasure.open;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetStateUpdater extends Lambda implements Function1 {
    public static final ResetStateUpdater INSTANCE = new ResetStateUpdater();

    public ResetStateUpdater() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((State) obj, "$this$setState");
        return new State(0, EmptyList.INSTANCE);
    }
}
