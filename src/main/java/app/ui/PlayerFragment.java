/*
 * Hosts a reward video view inside a full-size vertical LinearLayout and ties playback to the
 * fragment lifecycle. onCreateView reads the ad item from the arguments and builds or reuses the
 * RewardVideoView. onResume makes this fragment the MediaPlayerManager session and starts
 * playback, and onPause clears that session and pauses the ExoPlayer. onDestroyView releases the
 * player, cancels the countdown timer and detaches every view. Log text built from getBrief marks
 * each step.
 */
package app.ui;

import com.google.android.exoplayer2.ExoPlayer;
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
    /**
     * This is handed to each new RewardVideoView at construction, so it must be set before
     * onCreateView for the view to get it.
     */
    public InfoParser playerListener;
    public AtomicBoolean paused = new AtomicBoolean(false);

    public final String getBrief() {
        // Falls back to a fixed string when no item is loaded, so log text can be built before
        // onCreateView runs.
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
            // Without arguments, item keeps its previous value, which may be null, and that value
            // is still passed to a new view.
            item = (VideoPage.VideoAd) this.getArguments().getSerializable(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        }
        // A view left from an earlier call is reused only if it still has children. onDestroyView
        // nulls playerView, so after a teardown a fresh view is built.
        if (playerView == null || playerView.getChildCount() == 0) {
            playerView = new RewardVideoView(AppState.getApplication(), item, true, playerListener);
            RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            playerView.setLayoutParams(relLayoutParams);
        }
        if (null != playerView) {
            if (this.container.getChildCount() > 0) this.container.removeAllViews();
            // Detaching from any previous parent first is required, because addView throws if the
            // view already has a parent.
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
            VideoPlayerView videoView = rewardView.videoPlayer;
            if (videoView != null) {
                // The player is released before its listener is removed and the field is nulled,
                // so later access through videoPlayer finds no player.
                ExoPlayer player = videoView.player;
                if (player != null) {
                    // Release the underlying player and its resources
                    player.release();
                    VideoPlayerView.PlayerEventListener eventListener = videoView.listener;
                    if (eventListener != null) {
                        videoView.player.removeListener(eventListener);
                    }
                    videoView.player = null;
                }
                // rewardView.videoPlayer is still the same object as videoView here; it is
                // detached from its parent before the field is cleared.
                ViewParent videoParent = rewardView.videoPlayer.getParent();
                if (videoParent instanceof ViewGroup) {
                    ((ViewGroup) videoParent).removeView(rewardView.videoPlayer);
                }
                rewardView.videoPlayer = null;
            }
            CountDownTimer countDownTimer = rewardView.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
                rewardView.countDownTimer = null;
            }
            // Because playerView is nulled after its children are removed, the next onCreateView
            // must construct a new RewardVideoView.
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
        // Clearing the shared session here and setting it to this in onResume means the manager
        // points at this fragment only while it is resumed.
        MediaPlayerManager.getInstance().session = null;
        // With no view or nothing playing there is nothing to pause. The brief plus a
        // view-dependent suffix goes to d_2.t with TAG, and the method returns.
        if (null == playerView || !playerView.isVideoPlaying()) {
            StringBuilder builder = new StringBuilder();
            builder.append(getBrief());
            String suffix = null == playerView ? AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) : AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            android.support.v4.media.d_2.t(builder, suffix, TAG, false);
            return;
        }
        VideoPlayerView videoView = playerView.videoPlayer;
        if (videoView != null) {
            ExoPlayer player = videoView.player;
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
        MediaPlayerManager.getInstance().session = this;
        // A missing view, or one already playing, needs no start and returns after the d_2.t call.
        // Otherwise playAndReport resumes playback.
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
