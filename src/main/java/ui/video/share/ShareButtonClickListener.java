/*
 * Throttled click listener for the save label. It replays each accepted click on the download icon
 * through callOnClick, so the label runs ShareImageClickListener's download flow.
 */
package ui.video.share;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.view.ThrottledClickListener;

public final class ShareButtonClickListener extends ThrottledClickListener {
    public final View view;
    public final VideoActionsLayout owner;

    @Override
    public final void onClickThrottled(View view) {
        VideoActionsLayout videoActionsLayout = this.owner;
        videoActionsLayout.getDownloadIcon().callOnClick();
    }

    public ShareButtonClickListener(AppCompatTextView view, VideoActionsLayout owner) {
        // 1000 is passed to the throttling base class constructor.
        super(1000);
        this.view = view;
        this.owner = owner;
    }
}
