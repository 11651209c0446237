package app.host.badge;

import android.view.View;

import com.albevo.music.host.HostActivity;

public final class RemoveSecondaryViewRunnable
        implements Runnable {

    /**
     * This mirrors RemoveViewRunnable for the secondary container and runs once, just before the
     * view's first draw.
     */
    @Override
    public final void run() {
        View it = this.view;
        HostActivity host = this.activity;
        int zeroIndex = HostActivity.ZERO_INDEX;
        // sizes are read but not used
        host.getBinding().secondaryContainer.getWidth();
        this.activity.getBinding().secondaryContainer.getHeight();
        this.view1.getWidth();
        this.view1.getHeight();

        // The view leaves secondaryContainer before that container is detached from rootLayout.
        this.activity.getBinding().secondaryContainer.removeView(it);
        this.activity.getBinding().rootLayout.removeView(this.activity.getBinding().secondaryContainer);
        // The primary container is also detached unless it is in the middle of a layout pass.
        if (!this.activity.getBinding().container.isInLayout()) {
            this.activity.getBinding().rootLayout.removeView(
                    this.activity.getBinding().container);
        }
    }

    public RemoveSecondaryViewRunnable(View view, HostActivity activity, View view1) {
        this.view = view;
        this.activity = activity;
        this.view1 = view1;
    }
    public final View view;
    public final HostActivity activity;
    public final View view1;
}
