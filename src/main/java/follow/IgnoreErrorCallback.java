/*
 * One-argument callback that discards the Throwable it gets and returns Unit, shaped for the error
 * parameter of changeFollowState; a null or non-Throwable argument makes it throw.
 */
package follow;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class IgnoreErrorCallback extends Lambda implements Function1 {
    public static final IgnoreErrorCallback INSTANCE = new IgnoreErrorCallback();

    public IgnoreErrorCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        Throwable it = (Throwable) value;
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}
