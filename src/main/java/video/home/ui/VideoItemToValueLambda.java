/*
 * Maps a VideoItemData to its getCodeOrEmpty value, for use as a one-argument Kotlin function; the
 * single INSTANCE holds no state.
 */
package video.home.ui;

import app.content.model.VideoItemData;

public final class VideoItemToValueLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final VideoItemToValueLambda INSTANCE = new VideoItemToValueLambda();

    public VideoItemToValueLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        VideoItemData it = (VideoItemData) o;
        // A null item fails here with an exception that names the parameter it.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        return it.getCodeOrEmpty();
    }
}
