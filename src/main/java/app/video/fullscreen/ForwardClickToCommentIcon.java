/*
 * Forwards a tap on a text label to the view returned by the holder's getFavoriteIcon, so the
 * label behaves like that icon.
 */
package app.video.fullscreen;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.adposition.CommentTagView;
import app.ui.view.ThrottledClickListener;

public final class ForwardClickToCommentIcon extends ThrottledClickListener {
    public final View targetView;
    public final VideoActionOverlay holder;

    /**
     * The forwarded view must be a CommentTagView or the cast throws ClassCastException before any
     * listener runs; the label's own throttle is applied before the forward.
     */
    @Override
    public final void onClickThrottled(View view) {

        TextView textView = (TextView) this.targetView;
        ((CommentTagView) this.holder.getFavoriteIcon()).callOnClick();

    }

    public ForwardClickToCommentIcon(AppCompatTextView view, VideoActionOverlay holder) {
        super(1000);
        this.targetView = view;
        this.holder = holder;
    }
}
