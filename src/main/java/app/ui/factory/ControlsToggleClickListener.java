/*
 * Click listener on an image that brings up the video controls: it marks user activity, then
 * passes true to setVisibilityState for the seek bar panel and the play/pause button and false for
 * the top progress bar.
 */
package app.ui.factory;

import android.view.View;
import android.widget.ImageView;

import app.ui.view.ThrottledClickListener;
import app.ui.view.ViewExtKt;

public final class ControlsToggleClickListener extends ThrottledClickListener {
    public final View targetView;
    public final VideoControlView2 controlView;

    @Override
    public void onClickThrottled(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        VideoControlView2 videoControlView2 = controlView;
        // The timestamp is written before any visibility change, as in the other control
        // listeners.
        videoControlView2.lastUserActionTime = System.currentTimeMillis();
        ViewExtKt.setVisibilityState(controlView.getSeekBarPanel(), true, false);
        ViewExtKt.setVisibilityState(controlView.getPlayPauseButton(), true, false);
        ViewExtKt.setVisibilityState(controlView.getTopProgressBar(), false, false);
    }

    public ControlsToggleClickListener(ImageView imageView, VideoControlView2 videoControlView2) {
        super(1000);
        targetView = imageView;
        controlView = videoControlView2;
    }
}
