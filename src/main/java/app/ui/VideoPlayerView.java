package app.ui;

import android.content.Context;

import app.ad.VideoPage;
import app.callback2.InfoParser;
import app.context.TraceLogger;
import app.context.WorkExecutors;
import app.crypto.AppUtils;
import app.log.AppLogger;

import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

/**
 * 视频播放控件
 */
public final class VideoPlayerView extends l6.q_2 {
    public static final int DEFAULT_FLAG;
    public o4.c0_2 player;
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
        WorkExecutors.execute(new com.applovin.impl.sdk.utils.a0_2(this, context, autoPlay));
    }

    /**
     * 播放状态监听
     */
    public final class PlayerEventListener implements o4.c1_2.c_2 {

        @Override
        public final void v(int reason, o4.c1_2.d_2 oldPosition, o4.c1_2.d_2 newPosition) {
            o4.c0_2 player = VideoPlayerView.this.player;
            player.b0();
            if (player.F == 1) {
                long playPosition = VideoPlayerView.this.player.getCurrentPosition();
                long videoDuration = VideoPlayerView.this.player.J();
                if (playPosition >= 0L && videoDuration > 0L) {
                    PlaybackCallback callback = VideoPlayerView.this.callback;
                    if (callback != null) {
                        RewardVideoView rewardView = (RewardVideoView) callback;
                        InfoParser parser = rewardView.parser;
                        if (parser != null) {
                            VideoPage.Entry entry = rewardView.currentEntry;
                            RewardInfoHandler handler = (RewardInfoHandler) parser;
                            TaskScheduler.post(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new PlaybackTask(handler, entry));
                        }
                    }
                }
            }
        }

        @Override
        public final void y(o4.m_2 error) {
            // 播放出错时记录日志并通知回调
            AppLogger.errorWithPrefix(
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + error.b()
                            + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + error.errorCode,
                    false
            );
            TraceLogger.logTraceDetailed(
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), "",
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + error.errorCode, error.b()
            );
            PlaybackCallback callback = VideoPlayerView.this.callback;
            if (callback != null) {
                ((RewardVideoView) callback).setStateFlag(false);
            }
        }

        @Override
        public final void B(o4.l_2 info) {}

        @Override
        public final void D(int volume, boolean muted) {}

        @Override
        public final void E(int state) {}

        @Override
        public final void H(o4.p0_2 mediaItem, int reason) {}

        @Override
        public final void L(int width, int height) {}

        @Override
        public final void O(o4.b1_2 parameters) {}

        @Override
        public final void Q(boolean enabled) {}

        @Override
        public final void R(int reason, boolean enabled) {}

        @Override
        public final void S(o4.q0_2 metadata) {}

        @Override
        public final void T(o4.p1_2 tracks) {}

        @Override
        public final void U(k6.l_2 parameters) {}

        @Override
        public final void X(o4.c1_2.a_2 commands) {}

        @Override
        public final void a(p6.n_2 size) {}

        @Override
        public final void a0(o4.m_2 error) {}

        @Override
        public final void b0(o4.c1_2.b_2 events) {}

        @Override
        public final void c0(boolean enabled) {}

        @Override
        public final void e(Metadata metadata) {}

        @Override
        public final void g() {}

        @Override
        public final void h(boolean enabled) {}

        @Override
        public final void n(int state) {}

        @Override
        public final void onCues(List list) {}

        @Override
        public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}

        @Override
        public final void onPositionDiscontinuity() {}

        @Override
        public final void onRenderedFirstFrame() {}

        @Override
        public final void onRepeatModeChanged(int repeatMode) {}

        @Override
        public final void onSeekProcessed() {}

        @Override
        public final void onShuffleModeEnabledChanged(boolean enabled) {}

        @Override
        public final void r(a6.c_2 cueGroup) {}

        @Override
        public final void z(int state) {}
    }
}
