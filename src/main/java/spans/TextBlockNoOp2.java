/*
 * Second shared do-nothing block for a TextBuilder; a wrongly typed argument throws
 * ClassCastException, and otherwise it just returns Unit.
 */
package spans;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TextBlockNoOp2 extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final TextBlockNoOp2 INSTANCE = new TextBlockNoOp2();

    public TextBlockNoOp2() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((TextBuilder) obj, "$this$null");
        return Unit.INSTANCE;
    }
}
