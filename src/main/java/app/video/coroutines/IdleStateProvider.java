package app.video.coroutines;

import ll.Function0;
import app.crypto.Lambda;

/**
 * Holds no state; every invoke yields the one shared Dismissed event, so INSTANCE is reused.
 */
public final class IdleStateProvider extends Lambda implements Function0 {
    public static final IdleStateProvider INSTANCE = new IdleStateProvider();

    public IdleStateProvider() {
        super(0);
    }

    @Override // ll.Function0
    public final Object invoke() {
        return VideoEvent.Dismissed.INSTANCE;
    }
}
