/*
 * Shared no-argument function that always returns the singleton VideoEvent.Stopped. INSTANCE lets
 * every caller reuse the same object.
 */
package app.video.coroutines;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ErrorStateFactory extends Lambda<VideoEvent.Stopped> implements Function0<VideoEvent.Stopped> {

    public static final ErrorStateFactory INSTANCE = new ErrorStateFactory();

    public ErrorStateFactory() {
        super(0);
    }

    @Override
    public final VideoEvent.Stopped invoke() {
        return VideoEvent.Stopped.INSTANCE;
    }
}
