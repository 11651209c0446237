/*
 * Shared single instance of a one-argument block that casts its argument to SpanHolder, rejects
 * null, changes nothing and returns Unit.
 */
package spans;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SpanSizeNoOp extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final SpanSizeNoOp INSTANCE = new SpanSizeNoOp();

    public SpanSizeNoOp() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((SpanHolder) obj, "$this$null");
        return Unit.INSTANCE;
    }
}
