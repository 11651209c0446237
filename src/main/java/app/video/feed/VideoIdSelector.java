package app.video.feed;

import app.content.model.VideoItemData;

/**
 * Maps a video item to the string from getCodeOrEmpty. It is stateless and shared through
 * INSTANCE.
 */
public final class VideoIdSelector extends ml.l_2 implements ll.l_2<VideoItemData, String> {
    public static final VideoIdSelector INSTANCE = new VideoIdSelector();

    public VideoIdSelector() {
        super(1);
    }

    @Override
    public final String invoke(VideoItemData videoItemData) {
        ml.k_2.f(videoItemData, "it");
        return videoItemData.getCodeOrEmpty();
    }
}
