/*
 * Default callback for TreasureBubbleController: takes a Boolean and does nothing, so the
 * controller can invoke its callback before setListener is called.
 */
package app.treasure2;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class NoOpBooleanCallback extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object value) {
        ((Boolean)value).booleanValue();
        return Unit.INSTANCE;
    }

    public static final NoOpBooleanCallback INSTANCE = new NoOpBooleanCallback();

    public NoOpBooleanCallback() {
        super(1);
    }
}
