/*
 * Dismisses the full-screen fragment when the swipe-back layout reports a completed swipe.
 */
package app.video.fullscreen;

import androidx.fragment.app.DialogFragment;

import com.yangl.swipeback.ui.SwipeBackLayout;

public final class SwipeDismissListener implements SwipeBackLayout.a_2 {
    public final VideoFullFragment fragment;

    public SwipeDismissListener(VideoFullFragment videoFullFragment) {
        this.fragment = videoFullFragment;
    }

    @Override
    public final void onChanged(float f) {
        // A value below 1.0, such as 0.6, leaves the fragment open. The state-loss dismiss avoids
        // an exception once state is saved.
        DialogFragment dialogFragment = this.fragment;
        // Dismiss once the swipe has fully completed.
        if (f >= 1.0f) {
            dialogFragment.dismissAllowingStateLoss();
        }
    }
}
