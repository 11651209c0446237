/*
 * Adapts a Kotlin Function0 that returns Unit into a zero-argument Lambda whose invoke runs the
 * wrapped action and then returns Unit.INSTANCE.
 */
package app.crash;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ActionWrapper2 extends Lambda implements Function0 {

    public final Function0<Unit> action;

    public ActionWrapper2(Function0<Unit> action) {
        super(0);
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
