/*
 * A shared zero-argument factory that returns a new NoOpPollfishHandler on each invoke;
 * SdkInitializer reads it through a Lazy, which caches one instance.
 */
package app.crash;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class HandlerFactory extends Lambda implements Function0 {

    public static final HandlerFactory instance = new HandlerFactory();

    public HandlerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new NoOpPollfishHandler();
    }
}
