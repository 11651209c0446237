package app.crash;

import app.base.Done;
import app.crypto.AbstractFunction;
import app.functions.Thunk;

/**
 * Runs the wrapped action and discards its result. It always returns Done.INSTANCE.
 */
public final class ActionWrapper2 extends AbstractFunction implements Thunk {

    public final Thunk<Done> action;

    public ActionWrapper2(Thunk<Done> action) {
        super(0);
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Done.INSTANCE;
    }
}
