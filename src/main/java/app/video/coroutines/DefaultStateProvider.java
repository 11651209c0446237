package app.video.coroutines;

import ll.Function0;
import app.crypto.Lambda;

/**
 * Holds no state, so the shared INSTANCE is reused; every call yields the single Ready event.
 */
public final class DefaultStateProvider extends Lambda implements Function0 {
    public static final DefaultStateProvider INSTANCE = new DefaultStateProvider();

    public DefaultStateProvider() {
        super(0);
    }

    @Override // ll.Function0
    public final Object invoke() {
        return VideoEvent.Ready.INSTANCE;
    }
}
