/*
 * Stateless function object, reached through INSTANCE, that accepts a SpanHolder and leaves it
 * untouched; any argument of another type fails the cast.
 */
package spans;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SpanStrikeNoOp extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final SpanStrikeNoOp INSTANCE = new SpanStrikeNoOp();

    public SpanStrikeNoOp() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((SpanHolder) obj, "$this$null");
        return Unit.INSTANCE;
    }
}
