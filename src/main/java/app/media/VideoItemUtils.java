package app.media;

import java.util.List;

import app.content.model.VideoInfo;
import app.content.model.VideoItemData;
import kotlin.text.StringsKt;

/**
 * What the player needs from a feed item: its first video's stream URL and size.
 */
public final class VideoItemUtils {

    private VideoItemUtils() {
    }

    /** The stream URL of the item's first video, the one VideoTencentComponent plays too. */
    public static String getPlayUrl(VideoItemData item) {
        String url = firstVideo(item).getNewStandardUrl();
        return url == null ? "" : url;
    }

    /** Width in pixels of the first video, 0 when the text is not a number. */
    public static int getVideoWidth(VideoItemData item) {
        Integer width = StringsKt.toIntOrNull(String.valueOf(firstVideo(item).getWidth()));
        return width == null ? 0 : width;
    }

    /** Height in pixels of the first video, 0 when the text is not a number. */
    public static int getVideoHeight(VideoItemData item) {
        Integer height = StringsKt.toIntOrNull(String.valueOf(firstVideo(item).getHeight()));
        return height == null ? 0 : height;
    }

    private static VideoInfo firstVideo(VideoItemData item) {
        List<VideoInfo> videos = item.getVideoInfoOrPlaceholder();
        return videos.get(0);
    }
}
