package video.home.ui;

import app.content.model.VideoItemData;

/**
 * Maps a video item to its code, or an empty string when absent. Stateless, so one shared instance
 * serves all callers.
 */
public final class VideoItemToValueLambda extends ml.l_2 implements ll.l_2 {
    public static final VideoItemToValueLambda INSTANCE = new VideoItemToValueLambda();

    public VideoItemToValueLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        VideoItemData it = (VideoItemData) o;
        ml.k_2.f(it, "it");
        return it.getCodeOrEmpty();
    }
}
