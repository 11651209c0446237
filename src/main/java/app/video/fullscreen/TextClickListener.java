/*
 * Forwards a click on the text view to the overlay's download icon, so that icon's own click
 * listener does the work.
 */
package app.video.fullscreen;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.view.ThrottledClickListener;

public final class TextClickListener extends ThrottledClickListener {
    public final View $view;
    public final VideoActionOverlay overlay;

    public TextClickListener(AppCompatTextView appCompatTextView, VideoActionOverlay videoActionOverlay) {
        super(1000);
        this.$view = appCompatTextView;
        this.overlay = videoActionOverlay;
    }

    @Override
    public final void onClickThrottled(View view) {
        // callOnClick runs the attached listener directly, without the extra click actions that
        // performClick adds.
        this.overlay.getDownloadIcon().callOnClick();
    }
}
