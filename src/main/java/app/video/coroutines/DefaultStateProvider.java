/*
 * Supplies VideoEvent.Ready each time it is invoked, as a zero-argument Kotlin function; the
 * shared INSTANCE holds no state, so every caller can use it.
 */
package app.video.coroutines;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultStateProvider extends Lambda implements Function0 {
    public static final DefaultStateProvider INSTANCE = new DefaultStateProvider();

    public DefaultStateProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return VideoEvent.Ready.INSTANCE;
    }
}
