/*
 * Runs once from the pre-draw listener that AttachSecondaryViewHandler registers, and undoes that
 * handler's attach. It removes the view from inviteContainer and then removes inviteContainer from
 * the root view. It also takes taskContainer off the root view unless that container is being laid
 * out.
 */
package app.host.badge;

import android.view.View;

import com.albevo.music.host.HostActivity;

public final class RemoveSecondaryViewRunnable
        implements Runnable {

    @Override
    public final void run() {
        // sizes are read but not used
        this.activity.getHostMainBinding().inviteContainer.getWidth();
        this.activity.getHostMainBinding().inviteContainer.getHeight();
        this.view1.getWidth();
        this.view1.getHeight();

        this.activity.getHostMainBinding().inviteContainer.removeView(this.view);
        this.activity.getHostMainBinding().rootView.removeView(this.activity.getHostMainBinding().inviteContainer);
        // isInLayout is true while taskContainer is in the middle of a layout pass; its removal is
        // skipped in that case.
        if (!this.activity.getHostMainBinding().taskContainer.isInLayout()) {
            this.activity.getHostMainBinding().rootView.removeView(
                    this.activity.getHostMainBinding().taskContainer);
        }
    }

    /**
     * AttachSecondaryViewHandler passes the same view as both view and view1.
     */
    public RemoveSecondaryViewRunnable(View view, HostActivity activity, View view1) {
        this.view = view;
        this.activity = activity;
        this.view1 = view1;
    }
    public final View view;
    public final HostActivity activity;
    public final View view1;
}
