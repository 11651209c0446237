/*
 * Throttled click listener for the delete label. It replays each accepted click on the layout's
 * delete button through callOnClick, so the label starts DeleteClickListener's confirmation flow.
 */
package ui.video.share;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.view.ThrottledClickListener;

public final class SaveButtonClickListener extends ThrottledClickListener {
    public final View view;
    public final VideoActionsLayout owner;

    @Override
    public final void onClickThrottled(View view) {
        VideoActionsLayout videoActionsLayout = this.owner;
        videoActionsLayout.getDeleteButton().callOnClick();
    }

    public SaveButtonClickListener(AppCompatTextView view, VideoActionsLayout owner) {
        // 1000 is passed to the throttling base class constructor.
        super(1000);
        this.view = view;
        this.owner = owner;
    }
}
