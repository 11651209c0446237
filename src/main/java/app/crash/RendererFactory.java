/*
 * A shared zero-argument factory that returns a new ListenerBroadcaster on each invoke;
 * SdkInitializer reads it lazily and uses the result as its ObserverRegistry.
 */
package app.crash;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class RendererFactory extends Lambda implements Function0 {

    public static final RendererFactory instance = new RendererFactory();

    public RendererFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ListenerBroadcaster();
    }
}
