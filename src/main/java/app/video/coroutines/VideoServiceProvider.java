/*
 * Looks up the persistent MusicVideoTipSource store from PersistentManager on each call;
 * VideoBlockList reads and writes this same store, and one stateless INSTANCE serves all callers.
 */
package app.video.coroutines;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.persist.PersistentManager;
import app.video.feed.MusicVideoTipSource;

public final class VideoServiceProvider extends Lambda<MusicVideoTipSource> implements Function0<MusicVideoTipSource> {
    public static final VideoServiceProvider INSTANCE = new VideoServiceProvider();

    public VideoServiceProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final MusicVideoTipSource invoke() {
        return (MusicVideoTipSource) PersistentManager.InstanceHolder.instance.getPersistent(MusicVideoTipSource.class);
    }
}
