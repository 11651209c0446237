package app.crash;

import app.crypto.AbstractFunction;
import app.functions.Thunk;

/**
 * Creates a NoOpPollfishHandler, whose start and stop do nothing.
 */
public final class HandlerFactory extends AbstractFunction implements Thunk {

    public static final HandlerFactory instance = new HandlerFactory();

    public HandlerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new NoOpPollfishHandler();
    }
}
