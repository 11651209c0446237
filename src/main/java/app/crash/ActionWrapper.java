package app.crash;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Adapts a Unit-returning action to the Function0<Unit> that UiThread.doOnContext takes.
 */
public final class ActionWrapper extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> action;

    public ActionWrapper(Function0<Unit> function0) {
        super(0);
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
