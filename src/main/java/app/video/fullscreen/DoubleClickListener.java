/*
 * Handles gestures from the double-tap container on one player page. A double tap likes the
 * overlay's current item through the view model, and a single tap mutes the player view. Edge
 * swipes do nothing.
 */
package app.video.fullscreen;

import app.galdevel.VideoEvent;
import cache.AppUtils;
import com.albevo.music.modules.video.impl.ui.widget.DoubleClickConstraintLayout;

public final class DoubleClickListener implements DoubleClickConstraintLayout.DoubleClickCallback {
    public final VideoPlayerView $controller;
    public final VideoActionOverlay overlay;

    public DoubleClickListener(VideoActionOverlay videoActionOverlay, VideoPlayerView videoPlayerView) {
        this.overlay = videoActionOverlay;
        this.$controller = videoPlayerView;
    }

    @Override
    public final void onDoubleTapped() {
        // Items that are already liked are skipped, so a repeated double tap sends nothing and a
        // double tap never unlikes.
        if (!AppUtils.isLiked(this.overlay.getVideoItemData())) {
            AppUtils.trackEvent(this.overlay.getVideoItemData(), "doubleLike", null, null, 6);
            this.overlay.getViewModel().dispatchIntent(new VideoEvent.NeedLoginIntentEvent(new VideoEvent.DoubleClickEvent(this.overlay.getVideoItemData())));
        }
    }

    @Override
    public final void onEdgeSwipe() {
    }

    @Override
    public final void onSingleTap() {
        // Always passes true, so this handler never unmutes.
        this.$controller.setMuted(true);
    }
}
