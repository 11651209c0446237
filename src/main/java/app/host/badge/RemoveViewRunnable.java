/*
 * Runs once from the pre-draw listener that AttachViewHandler registers, and removes what that
 * handler added. The view leaves taskContainer, and taskContainer leaves the root view.
 * inviteContainer is also taken off the root view, unless it is in the middle of a layout pass.
 */
package app.host.badge;

import android.view.View;

import com.albevo.music.host.HostActivity;

public final class RemoveViewRunnable implements Runnable {
    public final View view;

    public final HostActivity activity;

    public final View view1;

    @Override
    public final void run() {
        // sizes are read but not used
        this.activity.getHostMainBinding().taskContainer.getWidth();
        this.activity.getHostMainBinding().taskContainer.getHeight();
        this.view1.getWidth();
        this.view1.getHeight();

        // The view leaves the container before the container is detached from the root view.
        this.activity.getHostMainBinding().taskContainer.removeView(this.view);
        this.activity.getHostMainBinding().rootView.removeView(this.activity.getHostMainBinding().taskContainer);
        // isInLayout is true during a layout pass of inviteContainer; its removal is skipped then.
        if (!this.activity.getHostMainBinding().inviteContainer.isInLayout()) {
            this.activity.getHostMainBinding().rootView.removeView(this.activity.getHostMainBinding().inviteContainer);
        }
    }

    /**
     * AttachViewHandler passes the same view for both view and view1.
     */
    public RemoveViewRunnable(View view, HostActivity activity, View view1) {
        this.view = view;
        this.activity = activity;
        this.view1 = view1;
    }
}
