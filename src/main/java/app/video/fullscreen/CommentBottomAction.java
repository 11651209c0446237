/*
 * Records a "commentBottom" event, then dispatches ClickCommentEditEvent wrapped in
 * NeedLoginIntentEvent to the view model. The item is read when the lambda is invoked, so both
 * calls use the overlay's item at that moment.
 */
package app.video.fullscreen;

import app.galdevel.VideoEvent;
import cache.AppUtils;

public final class CommentBottomAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final GaldeVelOverlay overlay;

    public CommentBottomAction(GaldeVelOverlay galdeVelOverlay) {
        super(0);
        this.overlay = galdeVelOverlay;
    }

    @Override
    public final Object invoke() {
        AppUtils.trackEvent(this.overlay.getVideoItemData(), "commentBottom", null, null, 6);
        this.overlay.getViewModel().dispatchIntent(new VideoEvent.NeedLoginIntentEvent(new VideoEvent.ClickCommentEditEvent(this.overlay.getVideoItemData())));
        return kotlin.Unit.INSTANCE;
    }
}
