/*
 * Closes the full-screen fragment when the bound image view is clicked.
 */
package app.video.fullscreen;

import android.view.View;
import android.widget.ImageView;

import app.ui.view.ThrottledClickListener;

public final class DismissClickListener extends ThrottledClickListener {
    public final View $view;
    public final VideoFullFragment fragment;

    public DismissClickListener(ImageView imageView, VideoFullFragment videoFullFragment) {
        super(1000);
        this.$view = imageView;
        this.fragment = videoFullFragment;
    }

    @Override
    public final void onClickThrottled(View view) {
        // The state-loss variant still dismisses after the fragment's state has been saved, where
        // a plain dismiss would throw.
        this.fragment.dismissAllowingStateLoss();
    }
}
