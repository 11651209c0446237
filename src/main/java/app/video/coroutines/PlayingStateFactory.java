/*
 * Shared no-argument function that always returns the singleton VideoEvent.Paused. INSTANCE lets
 * callers reuse one object.
 */
package app.video.coroutines;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayingStateFactory extends Lambda implements Function0 {

    public static final PlayingStateFactory INSTANCE = new PlayingStateFactory();

    public PlayingStateFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return VideoEvent.Paused.INSTANCE;
    }
}
