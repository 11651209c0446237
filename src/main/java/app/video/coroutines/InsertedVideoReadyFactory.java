/*
 * A no-argument function that wraps the captured VideoDetail's video info and extras in a new
 * VideoEvent.InsertedVideoReady each time it is invoked.
 */
package app.video.coroutines;

import android.os.Bundle;

import app.content.model.VideoDetail;

public final class InsertedVideoReadyFactory extends kotlin.jvm.internal.Lambda<VideoEvent.InsertedVideoReady> implements kotlin.jvm.functions.Function0<VideoEvent.InsertedVideoReady> {

    public final VideoDetail $it;
    public final Bundle $extra;

    public InsertedVideoReadyFactory(VideoDetail videoDetail, Bundle extra) {
        super(0);
        this.$it = videoDetail;
        this.$extra = extra;
    }

    @Override
    public final VideoEvent.InsertedVideoReady invoke() {
        // Both getVideoInfo() and $extra must be non-null, because the event's constructor checks
        // each of them.
        return new VideoEvent.InsertedVideoReady(this.$it.getVideoInfo(), this.$extra);
    }
}
