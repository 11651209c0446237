package app.host.badge;

import android.view.View;

import com.albevo.music.host.HostActivity;

public final class RemoveViewRunnable implements Runnable {
    public final View view;

    public final HostActivity activity;

    public final View view1;

    @Override
    public final void run() {
        View it = this.view;
        HostActivity host = this.activity;
        int zeroIndex = HostActivity.ZERO_INDEX;
        // sizes are read but not used
        host.getBinding().container.getWidth();
        this.activity.getBinding().container.getHeight();
        this.view1.getWidth();
        this.view1.getHeight();

        // The view leaves the container before the container is detached from rootLayout.
        this.activity.getBinding().container.removeView(it);
        this.activity.getBinding().rootLayout.removeView(this.activity.getBinding().container);
        // The secondary container is also detached unless it is in the middle of a layout pass.
        if (!this.activity.getBinding().secondaryContainer.isInLayout()) {
            this.activity.getBinding().rootLayout.removeView(this.activity.getBinding().secondaryContainer);
        }
    }

    public RemoveViewRunnable(View view, HostActivity activity, View view1) {
        this.view = view;
        this.activity = activity;
        this.view1 = view1;
    }
}
