/*
 * A no-op Function1 used as CommentInputWatcher's default onTextChanged. The Lambda base is built
 * with arity 1, and invoke casts its argument to String, so a non-String argument throws
 * ClassCastException.
 */
package app.video;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One shared instance. invoke ignores the text and always returns Unit.INSTANCE.
 */
public final class DefaultTextListener extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final DefaultTextListener INSTANCE = new DefaultTextListener();

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((String) obj, "$this$null");
        return Unit.INSTANCE;
    }

    public DefaultTextListener() {
        super(1);
    }
}
