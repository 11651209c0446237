/*
 * Shared no-argument function that always returns the singleton VideoEvent.Resumed. INSTANCE lets
 * callers reuse one object.
 */
package app.video.coroutines;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InitialStateFactory extends Lambda implements Function0 {

    public static final InitialStateFactory INSTANCE = new InitialStateFactory();

    public InitialStateFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return VideoEvent.Resumed.INSTANCE;
    }
}
