/*
 * Shared do-nothing block for a SpanHolder. invoke only casts and null-checks its argument, so a
 * non-SpanHolder throws ClassCastException, and it then returns Unit.
 */
package spans;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SpanColorNoOp extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final SpanColorNoOp INSTANCE = new SpanColorNoOp();

    public SpanColorNoOp() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((SpanHolder) obj, "$this$null");
        return Unit.INSTANCE;
    }
}
