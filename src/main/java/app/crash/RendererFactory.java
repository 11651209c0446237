package app.crash;

import app.crypto.AbstractFunction;
import app.functions.Thunk;

/**
 * Creates a new ListenerBroadcaster on every call. Any caching is left to the caller.
 */
public final class RendererFactory extends AbstractFunction implements Thunk {

    public static final RendererFactory instance = new RendererFactory();

    public RendererFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ListenerBroadcaster();
    }
}
