/*
 * Text tap handler that forwards the tap to the control view's close button through performClick,
 * so that button's own listener does the work.
 */
package app.ui.factory;

import android.view.View;
import android.widget.TextView;

import app.ui.view.ThrottledClickListener;

public final class PlayButtonClickListener extends ThrottledClickListener {
    public final View targetView;
    public final VideoControlView2 controlView;

    @Override
    public void onClickThrottled(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // Reuses whatever listener the close button has; with none set, the tap triggers no
        // handler.
        controlView.getCloseButton().performClick();
    }

    public PlayButtonClickListener(TextView textView, VideoControlView2 videoControlView2) {
        super(1000);
        targetView = textView;
        controlView = videoControlView2;
    }
}
