/*
 * Handler for an image tap that dispatches an avatar-click event carrying the current video item
 * to the control view's view model. It logs no tracking event and does not update the user-action
 * time.
 */
package app.ui.factory;

import android.view.View;
import android.widget.ImageView;

import app.galdevel.VideoEvent;
import app.ui.view.ThrottledClickListener;

public final class ImageStateClickListener extends ThrottledClickListener {
    public final View targetView;
    public final VideoControlView2 controlView;

    @Override
    public void onClickThrottled(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        controlView.getViewModel().dispatchIntent(new VideoEvent.ClickAvatarEvent(controlView.getVideoItemData2()));
    }

    public ImageStateClickListener(ImageView imageView, VideoControlView2 videoControlView2) {
        super(1000);
        targetView = imageView;
        controlView = videoControlView2;
    }
}
