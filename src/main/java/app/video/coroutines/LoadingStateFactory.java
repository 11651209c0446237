/*
 * Shared no-argument function that always returns the singleton VideoEvent.Refreshed. INSTANCE
 * lets every caller reuse the same single object.
 */
package app.video.coroutines;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadingStateFactory extends Lambda<VideoEvent.Refreshed> implements Function0<VideoEvent.Refreshed> {

    public static final LoadingStateFactory INSTANCE = new LoadingStateFactory();

    public LoadingStateFactory() {
        super(0);
    }

    @Override
    public final VideoEvent.Refreshed invoke() {
        return VideoEvent.Refreshed.INSTANCE;
    }
}
