/*
 * Handles taps on the comment view: records a "comment" tracking event carrying the login state,
 * then dispatches ClickCommentEvent for the holder's current video item.
 */
package app.video.fullscreen;

import android.view.View;
import android.widget.ImageView;

import app.adposition.CommentTagView;
import app.di.AppHelper;
import app.galdevel.VideoEvent;
import app.ui.view.ThrottledClickListener;
import cache.AppUtils;

public final class CommentClickListener extends ThrottledClickListener {
    public final View targetView;
    public final VideoActionOverlay holder;

    @Override
    public final void onClickThrottled(View view) {

        ImageView imageView = (ImageView) this.targetView;
        // The login state is converted with String.valueOf at the moment of the tap and passed as
        // the fourth tracking argument; tracking runs before the dispatch.
        AppUtils.trackEvent(this.holder.getVideoItemData(), "comment", null, String.valueOf(AppHelper.getLoginState()), 2);
        this.holder.getViewModel().dispatchIntent(new VideoEvent.ClickCommentEvent(this.holder.getVideoItemData()));

    }

    public CommentClickListener(CommentTagView commentView, VideoActionOverlay holder) {
        super(1000);
        this.targetView = commentView;
        this.holder = holder;
    }
}
