/*
 * Throttled click listener for a text label that replays each accepted click on the owning panel's
 * download icon through callOnClick, so the label runs whatever listener that icon has.
 */
package ui.video.share;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.view.ThrottledClickListener;

public final class ButtonTapListener extends ThrottledClickListener {
    public final View view;
    public final VideoSharePanel owner;

    @Override
    public final void onClickThrottled(View view) {
        VideoSharePanel videoSharePanel = this.owner;
        videoSharePanel.getDownloadIcon().callOnClick();
    }

    public ButtonTapListener(AppCompatTextView view, VideoSharePanel owner) {
        // 1000 is passed to the throttling base class constructor.
        super(1000);
        this.view = view;
        this.owner = owner;
    }
}
