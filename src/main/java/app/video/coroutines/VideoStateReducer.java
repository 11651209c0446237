/*
 * setState reducer that discards the current VideoViewState after a null check and returns a new
 * one set to VideoState.Playing. The public invoke(Object) casts its argument and delegates to the
 * typed private overload, so an argument of any other type fails with ClassCastException.
 */
package app.video.coroutines;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoStateReducer extends Lambda implements Function1 {

    public static final VideoStateReducer INSTANCE = new VideoStateReducer();

    public VideoStateReducer() {
        super(1);
    }

    private static VideoViewState invoke(VideoViewState $this$setState) {
        Intrinsics.checkNotNullParameter($this$setState, "$this$setState");
        VideoState videoState = VideoState.Playing.INSTANCE;
        Intrinsics.checkNotNullParameter(videoState, "videoState");
        return new VideoViewState(videoState);
    }

    @Override
    public final Object invoke(Object obj) {
        return invoke((VideoViewState) obj);
    }
}
