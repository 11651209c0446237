/*
 * Drives one Tencent VOD player from a list-item view. play wires the player to this view and sets
 * the url, onPlayEvent turns player events into PlayerState updates, and stop or detaching from
 * the window returns the view to idle. The state moves from Idle or Error to Stopped in play, then
 * to Prepared on the prepared or progress event; play, stop and setMuted then act on the
 * PreparedState sub-status. The fields playStartTime, started and pausedAt carry across these
 * calls to time the first frame and compute the played position. reset separately preloads the
 * current item's url, using the shared preloaded list to skip urls already done.
 */
package video.player;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.content.model.VideoItemData;
import com.albevo.music.foundation.http.BusinessException;
import app.media.VideoItemUtils;
import app.player.PlayerState;
import app.galdevel.GaldeVelView;
import app.util.dimen.ScreenMetrics;
import app.video.list.PreloadQueue;

import com.albevo.music.modules.video.impl.R$id;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.downloader.TXVodPreloadManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * Subclasses must also be GaldeVelView, because play, seek, setMuted and the play-event handlers
 * cast this to it. PreparedState.state holds the playback status: 2 means playing and 3 means
 * paused. States 1 and 4 are handled separately in play().
 */
public abstract class BaseVideoPlayerView extends ConstraintLayout implements VodPlayerView {
    /**
     * Set in play when a url is handed to the player; the 2004 handler subtracts it from the
     * current time to get the first-frame loading time.
     */
    public long playStartTime;
    /**
     * Guards the first-start hooks so they run once per session; stop clears it.
     */
    public boolean started;
    /**
     * Wall-clock time of the last pause in setMuted; zero means getPlayedPosition returns the
     * stored value unchanged.
     */
    public long pausedAt;
    public long lastPosition;
    /**
     * Unsynchronized lazy (NONE mode), so the player view must only be accessed from one thread.
     */
    public final Lazy playerViewLazy;

    /**
     * Called from stop with isReset false, and only when the prepared state has a positive
     * startPlayTime.
     */
    public abstract void saveState(PlayerState state, boolean isReset);

    public abstract void reportFirstFrame(PlayerState state, long loadingMills);

    /**
     * Called with the state as it was before it is replaced by an ErrorState.
     */
    public abstract void reportError(PlayerState state, int errorCode);

    public abstract void reportBufferingEnd();

    public abstract void onPlayStarted(PlayerState state);

    public abstract void onAttached(PlayerState state);

    /**
     * Called from play when the prepared sub-status is 4.
     */
    public abstract void restartPlayback();

    /**
     * Set true when prepared while visible or when resuming, and false when setMuted pauses.
     */
    public abstract void setPlaybackActive(boolean active);

    public BaseVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playerViewLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PlayerViewFactory(context));
    }

    @Override
    public void reset() {
        // Starts a preload of the item's play url unless it is already in the shared list; the url
        // is added to that list only later, by PreloadCallback.onComplete.
        Context context = getContext();
        VideoItemData videoItemData = getStatistics();
        ArrayList<String> preloaded = VodPlayerController.preloadedVideos;
        if (!preloaded.contains(VideoItemUtils.getPlayUrl(videoItemData))) {
            // keep the list of preloaded urls bounded
            if (preloaded.size() > 2000) {
                if (preloaded.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                // Drops one entry per call, so at 2001 entries the list shrinks to 2000 before the
                // new preload can add one back.
                preloaded.remove(0);
            }
            // Casting the width to long makes the product long arithmetic, so large dimensions
            // cannot wrap int.
            TXVodPreloadManager.getInstance(context).startPreload(VideoItemUtils.getPlayUrl(videoItemData), 2,
                    (long) VideoItemUtils.getVideoWidth(videoItemData) * VideoItemUtils.getVideoHeight(videoItemData),
                    new PreloadCallback(context, videoItemData));
        }
    }

    /**
     * Adds the time since the pause to the stored value, clamped at zero. Example: pausedMills
     * 5000 and pausedAt t, called at t+2000, gives 7000.
     */
    public final long getPlayedPosition() {
        if (pausedAt > 0) {
            PlayerState.PreparedState state = getState() instanceof PlayerState.PreparedState ? (PlayerState.PreparedState) getState() : null;
            long startsFrom = state == null ? 0 : state.pausedMills;
            return Math.max(0, System.currentTimeMillis() + startsFrom - pausedAt);
        }
        PlayerState.PreparedState state = getState() instanceof PlayerState.PreparedState ? (PlayerState.PreparedState) getState() : null;
        return state == null ? 0 : state.pausedMills;
    }

    @Override
    public final void onPlayEvent(TXVodPlayer player, int code, Bundle param) {
        switch (code) {
            case 2006: // playback ended
                if (getState() instanceof PlayerState.PreparedState && ((PlayerState.PreparedState) getState()).state != 1) {
                    reportBufferingEnd();
                }
                break;
            case -2307:
            case -2306:
            case -2305:
            case -2304:
            case -2303:
            case -2302:
            case -2301:
            case -1313:
            case -1312:
            case -1311:
            case -1310:
            case -1309:
            case -1308:
            case -1307:
            case -1306:
            case -1305:
            case -1304:
            case -1303:
            case -1302:
            case -1301:
                // reportError runs before setState so it still sees the state from before the
                // error.
                reportError(getState(), code);
                setState(new PlayerState.ErrorState(new BusinessException(code, "unknown error")));
                break;
            case 2014: // buffering ended
                // Differs from the 2007 case only by passing false instead of true in the ninth
                // argument.
                PlayerState.PreparedState lstate = getState() instanceof PlayerState.PreparedState ? (PlayerState.PreparedState) getState() : null;
                if (lstate != null) {
                    setState(PlayerState.PreparedState.copy(lstate, 0, 0, 0, false, 0, false, 0, false, 0, 0x017f));
                }
                break;
            case 2005: // progress
                // The player's duration is multiplied by 1000 and truncated to int, so durations
                // and progress are held in milliseconds.
                int duration = (int) (player.getDuration() * 1000);
                int progress = param.getInt("EVT_PLAY_PROGRESS_MS");
                // A progress event in Stopped state is what creates the first PreparedState when
                // the prepared event has not done so.
                if (getState() instanceof PlayerState.StoppedState) {
                    setState(new PlayerState.PreparedState(progress, duration, player.isPlaying() ? 2 : 3, 504));
                } else if (getState() instanceof PlayerState.PreparedState) {
                    PlayerState.PreparedState old = (PlayerState.PreparedState) getState();
                    // states 1 and 4 are kept, otherwise 2 = playing, 3 = paused
                    int state = ((PlayerState.PreparedState) getState()).state == 1
                            || ((PlayerState.PreparedState) getState()).state == 4 ? old.state
                            : player.isPlaying() ? 2 : 3;
                    old = PlayerState.PreparedState.copy(old, progress, duration, state, false, 0, false, 0, false, 0, 0x01f8);
                    // Skips setState when the copy equals the current state, so repeated identical
                    // progress ticks cause no update.
                    if (!Objects.equals(old, getState())) {
                        setState(old);
                    }
                }
                break;
            case 2007: // buffering started
                PlayerState.PreparedState rstate = getState() instanceof PlayerState.PreparedState ? (PlayerState.PreparedState) getState() : null;
                if (rstate != null) {
                    setState(PlayerState.PreparedState.copy(rstate, 0, 0, 0, false, 0, false, 0, true, 0, 0x017f));
                }
                break;
            case 2004: // playback started
                PlayerState.PreparedState pstate = getState() instanceof PlayerState.PreparedState ? (PlayerState.PreparedState) getState() : null;
                if (pstate != null) {
                    setState(PlayerState.PreparedState.copy(pstate, 0, 0, 2, false, 0, false, 0, false, 0, 0x01fb));
                }
                // Example: playStartTime 1000 and the event at 1800 report a loading time of 800
                // ms.
                if (!started) {
                    onPlayStarted(getState());
                    reportFirstFrame(getState(), System.currentTimeMillis() - playStartTime);
                    started = true;
                }
                break;
            case 2013: // prepared
                // The player is built with autoplay, so when the view is hidden or the parent list
                // is flagged paused, it must be paused here explicitly and recorded as state 3.
                if (isShown() && !isPausedBy(R$id.video_list_paused_by_dialog) && !isPausedBy(R$id.video_list_paused_by_lifecycle)) {
                    setPlaybackActive(true);
                    setState(new PlayerState.PreparedState(0, (int) (player.getDuration() * 1000), 2, 504));
                    PreloadQueue.startPendingPreloads();
                } else {
                    setState(new PlayerState.PreparedState(0, (int) (player.getDuration() * 1000), 3, 504));
                    player.pause();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle param) {
    }

    @Override
    public void play() {
        Objects.toString(getState());
        PlayerState current = getState();
        // setVideoUrl starts playback right away, since the player is built with autoplay; the
        // resulting events arrive in onPlayEvent through the listener set here.
        if (Objects.equals(current, PlayerState.IdleState.INSTANCE) || current instanceof PlayerState.ErrorState) { // change idle state to stopped state
            TXVodPlayer player = ((GaldeVelView) this).getPlayer().getPlayer();
            player.setVodListener(this);
            player.setPlayerView(getPlayerView());
            getPlayerView().getAlpha();
            getPlayerView().getWidth();
            getPlayerView().getHeight();
            ((GaldeVelView) this).getPlayer().setVideoUrl(VideoItemUtils.getPlayUrl(getStatistics()));
            setState(PlayerState.StoppedState.INSTANCE);
            playStartTime = System.currentTimeMillis();
        } else if (!(current instanceof PlayerState.StoppedState)) {
            PlayerState.PreparedState state = (PlayerState.PreparedState) getState();
            switch (state.state) {
                case 1:
                    ((GaldeVelView) this).getPlayer().getPlayer().startPlay(VideoItemUtils.getPlayUrl(getStatistics()));
                    setState(PlayerState.PreparedState.copy(state, 0, 0, 2, false, 0, false, 0, false, 0, 0x01fb));
                    break;
                case 4:
                    restartPlayback();
                    break;
                case 3:
                    ((GaldeVelView) this).getPlayer().getPlayer().resume();
                    // The position is read before setState, while the stored state is still the
                    // paused one.
                    setState(PlayerState.PreparedState.copy(state, 0, 0, 2, false, getPlayedPosition(), false, 0, false, 0, 0x01cb));
                    break;
                default:
                    break;
            }
        }
        Objects.toString(getState());
    }

    @Override
    public final void seek(int position) {
        ((GaldeVelView) this).getPlayer().getPlayer().seek(position / 1000);
    }

    @Override
    public final void stop() {
        Objects.toString(getState());
        if (getState() instanceof PlayerState.PreparedState) {
            PlayerState.PreparedState state = (PlayerState.PreparedState) getState();
            // Only a paused session needs its position folded in; while playing, progress events
            // keep it current.
            if (state.state == 3) { // save paused state
                setState(PlayerState.PreparedState.copy(state, 0, 0, 0, false, getPlayedPosition(), false, 0, false, 0, 0x01ef));
            }
            // Tests the state read before the update, but saves getState(), so the saved state
            // includes the position written just above.
            if (state.startPlayTime > 0) {
                saveState(getState(), false);
            }
        }
        playStartTime = 0;
        lastPosition = 0;
        started = false;
        pausedAt = 0;
        // Fields are cleared and the state set to Idle only after saving, because Idle carries
        // none of the prepared data.
        setState(PlayerState.IdleState.INSTANCE);
        getPlayerView().onDestroy();
        Objects.toString(getState());
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        PlayerState.PreparedState state = getState() instanceof PlayerState.PreparedState ? (PlayerState.PreparedState) getState() : null;
        if (state != null) {
            int viewTop = getTop();
            // Vertical centre of the view in parent coordinates. Example: top -300 and bottom 100
            // give -100, which is above the parent and so counts as off-screen.
            int viewY = (getBottom() + viewTop) / 2;
            ViewParent parent = getParent();
            // clear the url when a playing view is detached off-screen
            if (viewY < 0 || viewY > (parent instanceof View ? ((View) parent).getHeight() : ScreenMetrics.getScreenHeight(getContext()))) {
                if (state.state == 2) {
                    ((GaldeVelView) this).getPlayer().setVideoUrl("");
                }
            }
        }
        // Runs on every detach, whether or not the view was off-screen.
        stop();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        onAttached(getState());
    }

    @Override
    public final void setMuted(boolean muted) {
        Objects.toString(getState());
        if (getState() instanceof PlayerState.PreparedState) {
            PlayerState.PreparedState state = (PlayerState.PreparedState) getState();
            // Only state 2 pauses; every other sub-status, including 1 and 4, takes the resume
            // branch. The muted flag is passed into the copy only on pause.
            if (state.state == 2) {
                // Recorded before the pause so getPlayedPosition can later add the paused
                // interval.
                pausedAt = System.currentTimeMillis();
                setPlaybackActive(false);
                ((GaldeVelView) this).getPlayer().getPlayer().pause();
                setState(PlayerState.PreparedState.copy(state, 0, 0, 3, false, 0, muted, 0, false, 0, 0x01db));
            } else {
                setPlaybackActive(true);
                ((GaldeVelView) this).getPlayer().getPlayer().resume();
                setState(PlayerState.PreparedState.copy(state, 0, 0, 2, false, getPlayedPosition(), false, 0, false, 0, 0x01cb));
            }
        }
        Objects.toString(getState());
    }

    public final TXCloudVideoView getPlayerView() {
        return (TXCloudVideoView) playerViewLazy.getValue();
    }

    @Override
    public final TXCloudVideoView getVideoView() {
        return getPlayerView();
    }

    // true when the parent list carries the given pause flag as its tag
    private boolean isPausedBy(int tagKey) {
        ViewParent parent = getParent();
        // Returns false when the parent is not a RecyclerView or the tag is absent or not TRUE.
        RecyclerView list = parent instanceof RecyclerView ? (RecyclerView) parent : null;
        return list != null && Boolean.TRUE.equals(list.getTag(tagKey));
    }
}
