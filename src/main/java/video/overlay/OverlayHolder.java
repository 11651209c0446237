/*
 * Holds a non-null video page together with a visible flag, false by default, and a view that
 * stays null until assigned.
 */
package video.overlay;

import android.view.View;

import video.screen.VideoPageView;

public final class OverlayHolder {

    public final VideoPageView videoDelegate;

    public boolean visible;

    public View view;

    public OverlayHolder(VideoPageView videoDelegate) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoDelegate, "iVideoDelegate");
        this.videoDelegate = videoDelegate;
    }
}
