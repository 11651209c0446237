package app.video.fullscreen;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.adposition.DownloadTagView;
import app.ui.view.ThrottledClickListener;

/**
 * Tapping this text forwards the click to the download icon, so the label acts exactly like
 * tapping that icon.
 */
public final class TextClickListener extends ThrottledClickListener {
    public final View $view;
    public final VideoActionOverlay this$0;

    public TextClickListener(AppCompatTextView appCompatTextView, VideoActionOverlay videoActionOverlay) {
        super(1000);
        this.$view = appCompatTextView;
        this.this$0 = videoActionOverlay;
    }

    @Override
    public final void onClickThrottled(View view) {
        ((DownloadTagView) this.this$0.getDownloadIcon()).callOnClick();
    }
}
