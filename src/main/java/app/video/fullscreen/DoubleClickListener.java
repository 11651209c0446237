package app.video.fullscreen;

import app.galdevel.VideoEvent;
import cache.AppUtils;
import com.albevo.music.modules.video.impl.ui.widget.DoubleClickConstraintLayout;

public final class DoubleClickListener implements DoubleClickConstraintLayout.DoubleClickCallback {
    public final VideoPlayerView $controller;
    public final VideoActionOverlay this$0;

    public DoubleClickListener(VideoActionOverlay videoActionOverlay, VideoPlayerView videoPlayerView) {
        this.this$0 = videoActionOverlay;
        this.$controller = videoPlayerView;
    }

    @Override
    public final void onDoubleTapped() {
        // A double tap only likes and never unlikes, so an already liked item ignores it. The like
        // event is wrapped so it requires login first.
        if (!AppUtils.isLiked(this.this$0.getVideoItemData())) {
            AppUtils.trackEvent(this.this$0.getVideoItemData(), "doubleLike", null, null, 6);
            this.this$0.getViewModel().dispatchIntent(new VideoEvent.NeedLoginIntentEvent(new VideoEvent.DoubleClickEvent(this.this$0.getVideoItemData())));
        }
    }

    @Override
    public final void onEdgeSwipe() {
    }

    @Override
    public final void onSingleTap() {
        // A single tap always mutes the player and does not toggle.
        this.$controller.setMuted(true);
    }
}
