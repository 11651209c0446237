/*
 * Shared no-argument function that always returns the singleton VideoEvent.Completed. INSTANCE
 * lets every caller reuse the same object.
 */
package app.video.coroutines;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IdleStateFactory extends Lambda<VideoEvent.Completed> implements Function0<VideoEvent.Completed> {

    public static final IdleStateFactory INSTANCE = new IdleStateFactory();

    public IdleStateFactory() {
        super(0);
    }

    @Override
    public final VideoEvent.Completed invoke() {
        return VideoEvent.Completed.INSTANCE;
    }
}
