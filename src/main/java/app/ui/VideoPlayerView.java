/*
 * StyledPlayerView that builds its own ExoPlayer for one URL and reports to a RewardVideoView
 * callback. The constructor only stores url and callback and queues initPlayer on WorkExecutors.
 * initPlayer then moves to the main thread, so player stays null for a while after construction.
 * The inner PlayerEventListener posts a play event through SdkHelper when the looping video jumps
 * position, and clears the RewardVideoView's state flag on playback errors.
 */
package app.ui;

import android.content.Context;

import app.ad.VideoPage;
import app.callback2.InfoParser;
import app.context.TraceLogger;
import app.context.WorkExecutors;
import app.crypto.AppUtils;
import app.log.AppLogger;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import java.util.List;

/**
 * 视频播放控件
 */
public final class VideoPlayerView extends StyledPlayerView {
    public static final int DEFAULT_FLAG;
    public ExoPlayer player;
    public PlayerEventListener listener;
    public String url;
    public PlaybackCallback callback;

    static {
        DEFAULT_FLAG = 0;
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    }

    /**
     * 播放状态回调接口
     */
    public interface PlaybackCallback {
    }

    /**
     * 创建视频播放控件
     *
     * @param context   上下文
     * @param url       视频URL
     * @param autoPlay  是否自动播放
     * @param callback  播放回调
     */
    public VideoPlayerView(Context context, String url, boolean autoPlay, PlaybackCallback callback) {
        super(context);
        this.url = url;
        this.callback = callback;

        // 初始化播放器
        WorkExecutors.execute(() -> initPlayer(context, autoPlay));
    }

    /**
     * Builds the player of this view on the main thread: the video at url, looped (repeat one; the
     * event listener counts each wrap as a play), with the event listener attached, playing at once
     * when autoPlay is set (RewardVideoView.playAndReport starts it otherwise).
     */
    public final void initPlayer(Context context, boolean autoPlay) {
        app.context.MainThreadUtils.runOnMainThread(() -> {
            // Keeps a second call from building another player, and skips setup entirely when no
            // URL was given, which leaves player null.
            if (player != null || url == null) {
                return;
            }
            ExoPlayer exoPlayer = new ExoPlayer.Builder(context).build();
            listener = new PlayerEventListener();
            exoPlayer.addListener(listener);
            exoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
            exoPlayer.setMediaItem(com.google.android.exoplayer2.MediaItem.fromUri(url));
            // prepare starts loading either way; playWhenReady only decides whether playback
            // begins once the media is ready.
            exoPlayer.setPlayWhenReady(autoPlay);
            exoPlayer.prepare();
            player = exoPlayer;
            setPlayer(exoPlayer);
        });
    }

    /**
     * 播放状态监听
     */
    public final class PlayerEventListener implements Player.Listener {

        @Override
        public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            ExoPlayer player = VideoPlayerView.this.player;
            // the reward video loops (repeat one): each wrap to the start counts as one play
            if (player.getRepeatMode() == Player.REPEAT_MODE_ONE) {
                long playPosition = VideoPlayerView.this.player.getCurrentPosition();
                long videoDuration = VideoPlayerView.this.player.getDuration();
                // A negative position, or a duration that is zero or unknown, skips the report.
                // ExoPlayer returns the negative C.TIME_UNSET when the duration is unknown.
                if (playPosition >= 0L && videoDuration > 0L) {
                    PlaybackCallback callback = VideoPlayerView.this.callback;
                    if (callback != null) {
                        // These casts expect the callback to be a RewardVideoView and its listener
                        // an AreaInfoParser; any other type throws ClassCastException here.
                        RewardVideoView rewardView = (RewardVideoView) callback;
                        InfoParser parser = rewardView.listener;
                        if (parser != null) {
                            VideoPage.VideoAd entry = rewardView.adInfo;
                            AreaInfoParser handler = (AreaInfoParser) parser;
                            SdkHelper.postData(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new AdParamsMap(handler, entry));
                        }
                    }
                }
            }
        }

        @Override
        public final void onPlayerError(PlaybackException error) {
            // 播放出错时记录日志并通知回调
            AppLogger.errorWithPrefix(
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + error.getErrorCodeName()
                            + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + error.errorCode,
                    false
            );
            // The same error code name and number go to both AppLogger and TraceLogger before the
            // callback is updated.
            TraceLogger.logTraceDetailed(
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), "",
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + error.errorCode, error.getErrorCodeName()
            );
            // With a null callback an error is only logged; otherwise the RewardVideoView's state
            // flag is set to false.
            PlaybackCallback callback = VideoPlayerView.this.callback;
            if (callback != null) {
                ((RewardVideoView) callback).setStateFlag(false);
            }
        }

        /**
         * The remaining callbacks are empty overrides.
         */
        @Override
        public final void onMetadata(Metadata metadata) {}

        @Override
        public final void onCues(List list) {}

        @Override
        public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}

        @Override
        public final void onRenderedFirstFrame() {}

        @Override
        public final void onRepeatModeChanged(int repeatMode) {}

        @Override
        public final void onShuffleModeEnabledChanged(boolean enabled) {}
    }
}
