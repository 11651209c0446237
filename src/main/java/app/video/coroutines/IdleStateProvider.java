/*
 * A zero-argument function that yields VideoEvent.Dismissed on each call; the stateless INSTANCE
 * can be shared by all callers.
 */
package app.video.coroutines;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IdleStateProvider extends Lambda implements Function0 {
    public static final IdleStateProvider INSTANCE = new IdleStateProvider();

    public IdleStateProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return VideoEvent.Dismissed.INSTANCE;
    }
}
