/*
 * Shared no-argument function that always returns the singleton VideoEvent.Reset. INSTANCE lets
 * callers reuse one object.
 */
package app.video.coroutines;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyStateFactory extends Lambda implements Function0 {

    public static final EmptyStateFactory INSTANCE = new EmptyStateFactory();

    public EmptyStateFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return VideoEvent.Reset.INSTANCE;
    }
}
