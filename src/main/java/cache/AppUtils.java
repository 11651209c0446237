package cache;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.content.model.TopicItem;
import app.content.model.VideoInfo;
import app.content.model.VideoItemData;
import app.player.PlayerState;
import app.share2.ShareInfo;

import app.flow.ExtraSpaceLayoutManager;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Shared helpers: coroutine scopes and jobs, casts and list positions. An instance serves as a
 * plain lock object (app.crypto.AppUtils.sharedLock).
 */
public class AppUtils {

    /** The scope for work that lives as long as the app: its own supervisor job on the main thread. */
    public static final CoroutineScope APP_SCOPE = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));

    /** The app-wide AdManager (AppComponent's binding), set by MusicApplication.onCreate; receives tracked events. */
    public static app.ads9.AdManager adManager;

    public AppUtils() {
    }

    /** A new supervisor job: one failed child doesn't cancel the others. */
    public static CompletableJob createJob() {
        return SupervisorKt.SupervisorJob(null);
    }

    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static CoroutineScope appScope() {
        return APP_SCOPE;
    }

    /** Cancels the scope's job and with it every coroutine the scope started. */
    public static void cancel(CoroutineScope scope) {
        CoroutineScopeKt.cancel(scope, null);
    }

    /** The value when it is a {@code type}, else the default. */
    public static Object castOrDefault(Object value, Class<?> type, Object defaultValue) {
        return type.isInstance(value) ? value : defaultValue;
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** The first visible adapter position of a linear list, or RecyclerView.NO_POSITION. */
    public static int findFirstVisiblePosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        return RecyclerView.NO_POSITION;
    }

    /** Lays out items this many pixels past the end of the viewport ahead of scrolling. */
    public static void setExtraLayoutSpace(RecyclerView recyclerView, int extraSpace) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof ExtraSpaceLayoutManager) {
            ((ExtraSpaceLayoutManager) layoutManager).extraLayoutSpace = extraSpace;
        } else {
            // The feed lists set no layout manager of their own: they get a vertical one here.
            ExtraSpaceLayoutManager extraSpaceLayoutManager = new ExtraSpaceLayoutManager(recyclerView.getContext());
            extraSpaceLayoutManager.extraLayoutSpace = extraSpace;
            recyclerView.setLayoutManager(extraSpaceLayoutManager);
        }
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

    /** A state flow that starts with the value: the observable fields of the item view models. */
    public static <T> kotlinx.coroutines.flow.MutableStateFlow<T> wrapNonNull(T value) {
        return kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(value);
    }

    /** What the share sheet and a download carry about the video. */
    public static ShareInfo toShareInfo(VideoItemData video) {
        List<VideoInfo> videos = video.getVideoInfoOrPlaceholder();
        String cover = videos.isEmpty() || videos.get(0).getCover() == null ? "" : videos.get(0).getCover();
        return new ShareInfo(video.getBasicInfoOrDefault().getTitle(), video.getShareInfoOrEmpty(),
                video.getPublisherNameOrEmpty(), cover, video.getPublisherUidOrEmpty(), video.getAbTagOrEmpty(),
                video.getCodeOrEmpty(), video.getPvIdOrEmpty(), video.getChannel() == null ? "" : video.getChannel());
    }

    /**
     * Makes a span piece a link: a ClickableTextSpan in color (underlined when underline is set)
     * whose tap runs onClick with the span. The login and sign-up agreement texts use it for the
     * terms and privacy links.
     */
    public static void clickable(spans.TextBuilder builder, boolean underline, int color,
            kotlin.jvm.functions.Function1 onClick) {
        builder.spans.add(new spans.SpanHolder(new spans.ClickableTextSpan(onClick, underline, color, false)));
    }

    /** Colours a span piece with color. */
    public static void setTextColor(spans.TextBuilder builder, int color) {
        builder.spans.add(new spans.SpanHolder(new android.text.style.ForegroundColorSpan(color)));
    }

    /** Makes a span piece bold. */
    public static void bold(spans.TextBuilder builder) {
        builder.spans.add(new spans.SpanHolder(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD)));
    }

    /**
     * Makes a tapped list item the current one before the page it opens (full screen, share,
     * comments) reads the current item: it starts playing, since the feed's currentIndex() is the
     * item whose media the player holds, and its list records it as the playing item, as
     * VideoListKt.playCenterItem does.
     */
    public static void markClicked(video.player.VodPlayerView view) {
        view.play();
        android.view.ViewParent parent = ((android.view.View) view).getParent();
        if (parent instanceof RecyclerView) {
            ((RecyclerView) parent).setTag(view.getSource().getName());
        }
    }

    /** The uid of the signed-in account (AppHelper.userInfo), or "" while no account is signed in. */
    public static String getUserId() {
        user.model.AccountModel account = app.di.AppHelper.userInfo;
        return account != null && account.uid != null ? account.uid : "";
    }

    /**
     * The uid of the current login: the account's (login state 1) or the visitor's (login state 2);
     * "" with no login. Per-user keys (the box bubble progress) are built on it.
     */
    public static String getUid() {
        int state = app.di.AppHelper.getLoginState();
        if (state == 1) {
            user.model.AccountModel account = app.di.AppHelper.userInfo;
            return account != null && account.uid != null ? account.uid : "";
        }
        if (state == 2 && app.di.AppHelper.cachedUserInfo != null && app.di.AppHelper.cachedUserInfo.uid != null) {
            return app.di.AppHelper.cachedUserInfo.uid;
        }
        return "";
    }

    /** The key the treasure bubble compares to reload for another user: the current login's uid. */
    public static String currentDayKey() {
        return getUid();
    }
}
