package app.ui;

import android.media.AudioTrack;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ad.VideoPage;
import app.callback2.InfoParser;
import app.context.AppState;
import app.crypto.AppUtils;
import app.log.AppLogger;

public class PlayerFragment extends BaseFragment {
    public static final String TAG = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public LinearLayout container;
    public VideoPage.VideoAd item;
    public RewardVideoView playerView;
    public InfoParser playerListener;
    public AtomicBoolean paused = new AtomicBoolean(false);

    public final String getBrief() {
        return item == null ? AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) : item.brief;
    }
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.container = new LinearLayout(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.container.setOrientation(LinearLayout.VERTICAL);
        this.container.setLayoutParams(layoutParams);
        
        if (this.getArguments() != null) {
            item = (VideoPage.VideoAd) this.getArguments().getSerializable(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        }
        if (playerView == null || playerView.getChildCount() == 0) {
            playerView = new RewardVideoView(AppState.getApplication(), item, true, playerListener);
            RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            playerView.setLayoutParams(relLayoutParams);
        }
        if (null != playerView) {
            if (this.container.getChildCount() > 0) this.container.removeAllViews();
            if (playerView.getParent() != null) ((ViewGroup) playerView.getParent()).removeView(playerView);
            this.container.addView(playerView);
        }
        return this.container;
    }
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (null != playerView) {
            ViewParent playerParent = playerView.getParent();
            if (playerParent != null && playerParent instanceof ViewGroup) {
                ((ViewGroup)playerParent).removeView(playerView);
            }
            RewardVideoView rewardView = playerView;
            VideoPlayerView videoView = rewardView.videoView;
            if (videoView != null) {
                o4.c0_2 player = videoView.player;
                if (player != null) {
                    // Release the underlying player and its resources
                    StringBuilder builder = new StringBuilder("Release ").append(Integer.toHexString(System.identityHashCode(player)))
                            .append(" [").append("ExoPlayerLib/2.18.2").append("] [").append(o6.l0_2.e).append("] [");
                    HashSet<String> modules = o4.h0_2.a;
                    String modulesString;
                    synchronized (o4.h0_2.class) {
                        modulesString = o4.h0_2.b;
                    }
                    o6.q_2.e("ExoPlayerImpl", builder.append(modulesString).append("]").toString());
                    player.b0();
                    if (o6.l0_2.a_5 < 21) {
                        AudioTrack track = player.P;
                        if (track != null) {
                            track.release();
                            player.P = null;
                        }
                    }
                    player.z.a();
                    o4.m1_2 volumeManager = player.B;
                    o4.m1_2.b_2 volumeReceiver = volumeManager.e;
                    if (volumeReceiver != null) {
                        try {
                            volumeManager.a.unregisterReceiver(volumeReceiver);
                        } catch (RuntimeException e) {
                            o6.q_2.g("StreamVolumeManager", "Error unregistering stream volume receiver", e);
                        }
                        volumeManager.e = null;
                    }
                    o4.c_2 focusManager = player.A;
                    focusManager.c = null;
                    focusManager.a();
                    o4.g0_2 internalPlayer = player.k;
                    boolean released;
                    synchronized (internalPlayer) {
                        if (!internalPlayer.z && internalPlayer.i.isAlive()) {
                            internalPlayer.h.sendEmptyMessage(7);
                            internalPlayer.f0(new o4.o_2(internalPlayer, 1), internalPlayer.v);
                            released = internalPlayer.z;
                        } else {
                            released = true;
                        }
                    }
                    if (!released) {
                        player.l.d(10, new i.u0_2(12));
                    }
                    player.l.c();
                    player.i.b();
                    player.t.g(player.r);
                    o4.a1_2 playbackInfo = player.i0.f(1);
                    player.i0 = playbackInfo;
                    o4.a1_2 resetInfo = playbackInfo.a(playbackInfo.b);
                    player.i0 = resetInfo;
                    resetInfo.p = resetInfo.r;
                    player.i0.q = 0L;
                    player.r.release();
                    player.h.c();
                    player.P();
                    Surface surface = player.R;
                    if (surface != null) {
                        surface.release();
                        player.R = null;
                    }
                    player.c0 = a6.c_2.b;
                    VideoPlayerView.PlayerEventListener eventListener = videoView.eventListener;
                    if (eventListener != null) {
                        videoView.player.c(eventListener);
                    }
                    videoView.player = null;
                }
                ViewParent videoParent = rewardView.videoView.getParent();
                if (videoParent instanceof ViewGroup) {
                    ((ViewGroup) videoParent).removeView(rewardView.videoView);
                }
                rewardView.videoView = null;
            }
            CountDownTimer countDownTimer = rewardView.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
                rewardView.countDownTimer = null;
            }
            rewardView.removeAllViews();
            playerView = null;
        }
        if (null != container) {
            ViewParent thisParent = container.getParent();
            if (thisParent != null && thisParent instanceof ViewGroup) {
                ((ViewGroup)thisParent).removeView(container);
            }
            container.removeAllViews();
            container = null;
        }
    }
    @Override
    public final void onPause() {
        AppLogger.debugWithPrefix(TAG, getBrief() + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
        super.onPause();
        paused.set(false);
        MediaPlayerManager.getInstance().currentFragment = null;
        if (null == playerView || !playerView.isVideoPlaying()) {
            StringBuilder builder = new StringBuilder();
            builder.append(getBrief());
            String suffix = null == playerView ? AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) : AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            android.support.v4.media.d_2.t(builder, suffix, TAG, false);
            return;
        }
        VideoPlayerView videoView = playerView.videoView;
        if (videoView != null) {
            o4.d_2 player = videoView.player;
            if (player != null && player.isPlaying()) {
                videoView.player.pause();
            }
        }
        AppLogger.debugWithPrefix(TAG, getBrief() + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
    }

    @Override
    public final void onResume() {
        AppLogger.debugWithPrefix(TAG, getBrief() + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
        super.onResume();
        paused.set(false);
        MediaPlayerManager.getInstance().currentFragment = this;
        if (null == playerView || playerView.isVideoPlaying()) {
            StringBuilder builder = new StringBuilder();
            builder.append(getBrief());
            String suffix = null == playerView ? AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) : AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            android.support.v4.media.d_2.t(builder, suffix, TAG, false);
            return;
        }
        playerView.playAndReport();
        AppLogger.debugWithPrefix(TAG, getBrief() + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
