package app.video.fullscreen;

import app.galdevel.VideoEvent;
import cache.AppUtils;

/**
 * Tapping the bottom comment box logs a commentBottom click and posts a comment-edit event that
 * requires login first.
 */
public final class CommentBottomAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final GaldeVelOverlay this$0;

    public CommentBottomAction(GaldeVelOverlay galdeVelOverlay) {
        super(0);
        this.this$0 = galdeVelOverlay;
    }

    @Override
    public final Object invoke() {
        AppUtils.trackEvent(this.this$0.getVideoItemData(), "commentBottom", null, null, 6);
        this.this$0.getViewModel().dispatchIntent(new VideoEvent.NeedLoginIntentEvent(new VideoEvent.ClickCommentEditEvent(this.this$0.getVideoItemData())));
        return kotlin.Unit.INSTANCE;
    }
}
