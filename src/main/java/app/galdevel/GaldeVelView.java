/*
 * A video player view that reports playback milestones to analytics and keeps feed position and
 * preloading in step with a shared view model. Each report callback reads the current item, page
 * title, page source and player state, builds an event object from them and queues it on
 * AnalyticsTracker under its own event name. The viewModel field must be set before any callback
 * runs, because getViewModel throws while it is unset. The player, screen-on requests and the
 * video list are all reached through that view model. play advances the feed index, and reset
 * queues the next items for preloading.
 */
package app.galdevel;

import android.content.Context;
import android.util.AttributeSet;

import androidx.lifecycle.ViewModelKt;

import com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel;

import org.json.JSONObject;

import app.content.model.FeedController;
import app.content.model.VideoItemData;
import app.player.PlayerState;
import app.tracking2.AnalyticsTracker;
import app.video.list.PreloadQueue;
import app.video.list.VideoListKt;
import cache.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import video.player.BaseVideoPlayerView;
import video.player.VodPlayerController;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

public abstract class GaldeVelView extends BaseVideoPlayerView implements BaseGaldeVelViewModel.ModelOwner {
    /**
     * Must be assigned before anything calls getViewModel, which throws while this is null.
     */
    public BaseGaldeVelViewModel viewModel;

    public GaldeVelView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void setPlaybackActive(boolean active) {
        // Screen-on is requested through the view model's intent dispatch: true while playback is
        // active and false once it stops.
        getViewModel().dispatchIntent(new VideoEvent.KeepScreenOnEvent(active));
    }

    @Override
    public final VodPlayerController getSource() {
        // Returns the same controller as getPlayer, namely the view model's player host.
        return getPlayer();
    }

    @Override
    public final void reportError(PlayerState playerState, int i) {
        try {
            Intrinsics.checkNotNullParameter(playerState, "<this>");
            BaseGaldeVelViewModel viewModel2 = getViewModel();
            VideoItemData videoItem = getVideoItem();
            PlayerState state = getState();
            String pageTitle = VideoListKt.getPageTitle(this);
            Intrinsics.checkNotNullParameter(state, "<this>");
            Intrinsics.checkNotNullParameter(videoItem, "<this>");
            JSONObject createEventObject = AppUtils.createEventObject(videoItem, pageTitle, GaldeVelUtilsKt.getPageSource(viewModel2), AppUtils.getProgress(state));
            createEventObject.putOpt("has_finished", Integer.valueOf(AppUtils.getProgress(state) > 0 ? 1 : 0));
            PlayerState.PreparedState preparedState = state instanceof PlayerState.PreparedState ? (PlayerState.PreparedState) state : null;
            createEventObject.putOpt("current_time", preparedState != null ? (Object) Integer.valueOf(preparedState.groupIndex) : Float.valueOf(0.0f));
            createEventObject.putOpt("error_what", Integer.valueOf(i));
            createEventObject.toString();
            AnalyticsTracker.queue.track("mideo_error", createEventObject);
        } catch (Throwable thrown) {
            // Any failure, checked or unchecked, reaches the caller as the same throwable, without
            // being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /** The item this view plays: the statistics it reports under. */
    public final VideoItemData getVideoItem() {
        return getStatistics();
    }

    @Override
    public final BaseGaldeVelViewModel getViewModel() {
        BaseGaldeVelViewModel galdeVelViewModel = this.viewModel;
        if (galdeVelViewModel != null) {
            return galdeVelViewModel;
        }
        // This call always throws, so the throw null below never runs; it only satisfies the
        // compiler's need for a return or a throw.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public final void onAttached(PlayerState playerState) {
        Intrinsics.checkNotNullParameter(playerState, "<this>");
        BaseGaldeVelViewModel viewModel2 = getViewModel();
        VideoItemData videoItem = getVideoItem();
        PlayerState state = getState();
        String pageTitle = VideoListKt.getPageTitle(this);
        Intrinsics.checkNotNullParameter(state, "<this>");
        Intrinsics.checkNotNullParameter(videoItem, "<this>");
        try {
        // Progress is fixed at 0 for mideo_show, which is queued when the view is attached rather
        // than during playback.
        JSONObject createEventObject = AppUtils.createEventObject(videoItem, pageTitle, GaldeVelUtilsKt.getPageSource(viewModel2), 0);
        createEventObject.toString();
        AnalyticsTracker.queue.track("mideo_show", createEventObject);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onPlayStarted(PlayerState playerState) {
        try {
            Intrinsics.checkNotNullParameter(playerState, "<this>");
            BaseGaldeVelViewModel viewModel2 = getViewModel();
            VideoItemData videoItem = getVideoItem();
            PlayerState state = getState();
            String pageTitle = VideoListKt.getPageTitle(this);
            Intrinsics.checkNotNullParameter(state, "<this>");
            Intrinsics.checkNotNullParameter(videoItem, "<this>");
            JSONObject createEventObject = AppUtils.createEventObject(videoItem, pageTitle, GaldeVelUtilsKt.getPageSource(viewModel2), 0);
            // referrer_music_code is whatever getPreviousCode returns for this item and view
            // model.
            createEventObject.putOpt("referrer_music_code", GaldeVelUtilsKt.getPreviousCode(videoItem, viewModel2));
            createEventObject.toString();
            AnalyticsTracker.queue.track("mideo_start", createEventObject);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void play() {
        // The view model's current index is read only after super.play() has run.
        super.play();
        int position = getViewModel().currentIndex();
        BaseGaldeVelViewModel model = getViewModel();
        FeedController feedController = model instanceof FeedController ? (FeedController) model : null;
        int index = feedController != null ? feedController.getIndex() : -1;
        // The feed index only ever moves forward. With a feed index of 3 and a current index of 5,
        // it becomes 5; with 7 and 5, it stays 7. A model that isn't a FeedController gives -1,
        // and the null check below then turns the branch into a no-op.
        if (index < position) {
            BaseGaldeVelViewModel model2 = getViewModel();
            FeedController feedController2 = model2 instanceof FeedController ? (FeedController) model2 : null;
            if (feedController2 != null) {
                feedController2.setIndex(position);
            }
        }
    }

    @Override
    public final void reportFirstFrame(PlayerState playerState, long loadingMills) {
        try {
            Intrinsics.checkNotNullParameter(playerState, "<this>");
            BaseGaldeVelViewModel viewModel2 = getViewModel();
            VideoItemData videoItem = getVideoItem();
            PlayerState state = getState();
            String pageTitle = VideoListKt.getPageTitle(this);
            Intrinsics.checkNotNullParameter(state, "<this>");
            Intrinsics.checkNotNullParameter(videoItem, "<this>");
            String pageSource = GaldeVelUtilsKt.getPageSource(viewModel2);
            JSONObject createEventObject = AppUtils.createEventObject(videoItem, pageTitle, pageSource, 0);
            // When the page source is empty, remarks is "loadingMills;topicId". Otherwise the source is
            // appended, e.g. "1200;42;home".
            createEventObject.putOpt("remarks",
                    GaldeVelUtilsKt.getPageSource(viewModel2).length() == 0
                            ? loadingMills + ";" + AppUtils.getTopicId(videoItem)
                            : loadingMills + ";" + AppUtils.getTopicId(videoItem) + ";" + GaldeVelUtilsKt.getPageSource(viewModel2));
            PlayerState.PreparedState preparedState = state instanceof PlayerState.PreparedState ? (PlayerState.PreparedState) state : null;
            // A prepared state with a groupIndex above 0 labels the event dragPlay. A groupIndex
            // of 0, or a player that isn't prepared, labels it firstFrame.
            createEventObject.putOpt("element_name", (preparedState != null ? preparedState.groupIndex : 0) > 0 ? "dragPlay" : "firstFrame");
            createEventObject.toString();
            AnalyticsTracker.queue.track("element_click", createEventObject);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void saveState(PlayerState playerState, boolean isReset) {
        try {
            int hasFinished;
            Intrinsics.checkNotNullParameter(playerState, "<this>");
            BaseGaldeVelViewModel viewModel2 = getViewModel();
            VideoItemData videoItem = getVideoItem();
            PlayerState state = getState();
            String pageTitle = VideoListKt.getPageTitle(this);
            Intrinsics.checkNotNullParameter(state, "<this>");
            Intrinsics.checkNotNullParameter(videoItem, "<this>");
            PlayerState.PreparedState preparedState = state instanceof PlayerState.PreparedState ? (PlayerState.PreparedState) state : null;
            // Nothing is reported unless the player is prepared, since the timing fields exist
            // only on PreparedState.
            if (preparedState != null) {
                // A true isReset forces has_finished to 1 even when progress is 0.
                if (preparedState.progress > 0 || isReset) {
                    hasFinished = 1;
                } else {
                    hasFinished = 0;
                }
                long currentTimeMillis = System.currentTimeMillis();
                long startPlayTime = preparedState.startPlayTime;
                long pausedMills = preparedState.pausedMills;
                // Watch time leaves out pauses. Playback that started 10000 ms ago with 2000 ms
                // paused gives a current_time of 8.0 and a pause_time of 2.0 seconds.
                float currentTime = ((float) (currentTimeMillis - startPlayTime - pausedMills)) / 1000.0f;
                float pauseTime = ((float) pausedMills) / 1000.0f;
                JSONObject createEventObject = AppUtils.createEventObject(videoItem, pageTitle, GaldeVelUtilsKt.getPageSource(viewModel2), preparedState.progress);
                createEventObject.putOpt("has_finished", Integer.valueOf(hasFinished));
                createEventObject.putOpt("current_time", Float.valueOf(currentTime));
                createEventObject.putOpt("pause_time", Float.valueOf(pauseTime));
                createEventObject.putOpt("referrer_music_code", GaldeVelUtilsKt.getPreviousCode(videoItem, viewModel2));
                createEventObject.toString();
                AnalyticsTracker.queue.track("mideo_played", createEventObject);
                // The same figures also go to playReportFlow, with progress passed as one more
                // than the tracked value.
                GaldeVelFlows.playReportFlow(viewModel2, videoItem, preparedState.progress + 1, hasFinished, currentTime, pauseTime);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final VodPlayerController getPlayer() {
        // The view model's player host is cast here, so a host of any other type fails with a
        // ClassCastException.
        return (VodPlayerController) getViewModel().getPlayerHost();
    }

    @Override
    public final void reset() {
        int end;
        BaseGaldeVelViewModel model = getViewModel();
        int start = model.currentIndex() + 1;
        // Queues up to ten items after the current one, with the end clamped to the list's last
        // index. For example, current index 5 in a list of 12 queues indexes 6 to 11. When the
        // current item is the last one, start is greater than end and nothing is queued.
        if (model.currentIndex() + 10 > model.getVideoListData().getVideoList().size() - 1) {
            end = model.getVideoListData().getVideoList().size() - 1;
        } else {
            end = model.currentIndex() + 10;
        }
        model.currentIndex();
        model.getVideoListData().getVideoList().size();
        if (start <= end) {
            while (true) {
                PreloadQueue.enqueue((VideoItemData) model.getVideoListData().getVideoList().get(start));
                if (start != end) {
                    start++;
                } else {
                    break;
                }
            }
        }
        // Pending preloads are started here only if the player is currently playing.
        if (getPlayer().getPlayer().isPlaying()) {
            PreloadQueue.startPendingPreloads();
        }
    }

    // Rethrows checked exceptions (e.g. from JSONObject.putOpt) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
