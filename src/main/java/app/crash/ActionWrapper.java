package app.crash;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Adapts a Unit-returning action to Function0<Object>.
 */
public final class ActionWrapper extends Lambda<Object> implements Function0<Object> {
    public final Function0<Unit> action;

    public ActionWrapper(Function0<Unit> function0) {
        super(0);
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
