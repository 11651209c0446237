package app.crash;

import app.crypto.AbstractFunction;
import app.functions.Thunk;
import app.task.AppUtils;

/**
 * Reads AppUtils.uiState at call time, so that field must be set before the first call.
 */
public final class StateProviderFactory extends AbstractFunction implements Thunk {

    public static final StateProviderFactory instance = new StateProviderFactory();

    public StateProviderFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new DelegatingPollfishSource(AppUtils.uiState);
    }
}
