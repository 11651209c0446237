package cache;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Objects;

import app.content.model.TopicItem;
import app.content.model.VideoInfo;
import app.content.model.VideoItemData;
import app.flow.ExtraSpaceLayoutManager;
import app.player.PlayerState;
import app.share2.ShareInfo;

/**
 * Helpers the video feed shares: element-click events about a video item, the item's liked state,
 * topic, share info and play count, and the feed lists' layout.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Sends an element_click event about the video. Bits of mask leave an argument at its default:
     * 2 pageTitle and 4 remarks, both null, so the event goes without them.
     */
    public static void trackEvent(VideoItemData video, String elementName, String pageTitle, String remarks, int mask) {
        app.crypto.AppUtils.logElementClick(elementName, (mask & 2) != 0 ? null : pageTitle, null,
                (mask & 4) != 0 ? null : remarks, video);
    }

    /** Sends an element_click event that names where the action came from as its channel. */
    public static void trackEventWithSource(VideoItemData video, String elementName, String pageTitle, String source) {
        app.crypto.AppUtils.logElementClick(elementName, pageTitle, source, null, video);
    }

    /** The event fields that describe the video on the page it plays on. */
    public static JSONObject createEventObject(VideoItemData video, String pageTitle, String pageSource, int playTimes) throws JSONException {
        JSONObject params = new JSONObject();
        params.putOpt("page_title", pageTitle);
        params.putOpt("music_user_id", video.getPublisherUid());
        params.putOpt("music_code", video.getCode());
        params.putOpt("music_id", video.getAbTag());
        params.putOpt("pvid", video.getPvId());
        params.putOpt("channel", pageSource);
        params.putOpt("play_times", playTimes);
        return params;
    }

    /** True when the user has liked the video (its basic info says 1). */
    public static boolean isLiked(VideoItemData video) {
        return video.getBasicInfoOrDefault().getIsLiked() == 1;
    }

    /** The id of the video's first topic, or "" when it has none. */
    public static String getTopicId(VideoItemData video) {
        List<TopicItem> topics = video.getTopics();
        if (topics == null || topics.isEmpty() || topics.get(0).getTopicId() == null) {
            return "";
        }
        return topics.get(0).getTopicId();
    }

    /** How many times the video has played to its end: the prepared state's count, else 0. */
    public static int getProgress(PlayerState state) {
        return state instanceof PlayerState.PreparedState ? ((PlayerState.PreparedState) state).progress : 0;
    }

    /** What the share sheet and a download carry about the video. */
    public static ShareInfo toShareInfo(VideoItemData video) {
        List<VideoInfo> videos = video.getVideoInfoOrPlaceholder();
        String cover = videos.isEmpty() || videos.get(0).getCover() == null ? "" : videos.get(0).getCover();
        return new ShareInfo(video.getBasicInfoOrDefault().getTitle(), video.getShareInfoOrEmpty(),
                video.getPublisherNameOrEmpty(), cover, video.getPublisherUidOrEmpty(), video.getAbTagOrEmpty(),
                video.getCodeOrEmpty(), video.getPvIdOrEmpty(), video.getChannel() == null ? "" : video.getChannel());
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /**
     * Lays the list out with extraSpace more pixels past its end, so the next pages are built
     * before they scroll in.
     */
    public static void setExtraLayoutSpace(RecyclerView recyclerView, int extraSpace) {
        ExtraSpaceLayoutManager layoutManager = new ExtraSpaceLayoutManager(recyclerView.getContext());
        layoutManager.extraLayoutSpace = extraSpace;
        recyclerView.setLayoutManager(layoutManager);
    }

    /** Position of the first visible item, or -1 when nothing is laid out by a linear manager. */
    public static int findFirstVisiblePosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        return -1;
    }
}
