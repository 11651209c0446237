/*
 * Handles taps on the like image: tracks either "like" or "cancelLike", then dispatches a
 * ClickLikeEvent wrapped in NeedLoginIntentEvent for the holder's video item.
 */
package app.video.fullscreen;

import android.view.View;
import android.widget.ImageView;

import app.adposition.LikeImageView;
import app.di.AppHelper;
import app.galdevel.VideoEvent;
import app.ui.view.ThrottledClickListener;
import cache.AppUtils;

public final class LikeClickListener extends ThrottledClickListener {
    public final View targetView;
    public final VideoActionOverlay holder;

    @Override
    public final void onClickThrottled(View view) {

        ImageView imageView = (ImageView) this.targetView;
        // The event name is chosen from isLiked before the intent is dispatched, so it reflects
        // the state prior to this tap: an item already liked is tracked as "cancelLike", an
        // unliked one as "like".
        AppUtils.trackEvent(this.holder.getVideoItemData(), AppUtils.isLiked(this.holder.getVideoItemData()) ? "cancelLike" : "like", null, String.valueOf(AppHelper.getLoginState()), 2);
        this.holder.getViewModel().dispatchIntent(new VideoEvent.NeedLoginIntentEvent(new VideoEvent.ClickLikeEvent(this.holder.getVideoItemData())));

    }

    public LikeClickListener(LikeImageView likeView, VideoActionOverlay holder) {
        super(1000);
        this.targetView = likeView;
        this.holder = holder;
    }
}
