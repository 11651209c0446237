/*
 * Shared one-argument function object that maps a video item to the value of its getCodeOrEmpty. A
 * null item fails the parameter check.
 */
package app.video.feed;

import app.content.model.VideoItemData;

public final class VideoIdSelector extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function1<VideoItemData, String> {
    public static final VideoIdSelector INSTANCE = new VideoIdSelector();

    public VideoIdSelector() {
        super(1);
    }

    @Override
    public final String invoke(VideoItemData videoItemData) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoItemData, "it");
        return videoItemData.getCodeOrEmpty();
    }
}
