/*
 * Shared no-op callback taking no arguments: invoke does nothing and returns Unit.INSTANCE, so a
 * field typed Function0 can always hold a value.
 */
package app.adapter;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
