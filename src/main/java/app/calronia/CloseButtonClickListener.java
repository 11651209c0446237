/*
 * Closes the reward dialog when its close icon is tapped, throttled through the base class with
 * 1000. dismissAllowingStateLoss avoids the exception a plain dismiss throws once the state is
 * saved.
 */
package app.calronia;

import android.view.View;
import android.widget.ImageView;

import app.ui.view.ThrottledClickListener;

public final class CloseButtonClickListener extends ThrottledClickListener {
    public final View targetView;
    public final DailyTaskRewardDialog dialog;

    @Override
    public final void onClickThrottled(View view) {
        this.dialog.dismissAllowingStateLoss();
    }

    public CloseButtonClickListener(ImageView imageView, DailyTaskRewardDialog dailyTaskRewardDialog) {
        super(1000);
        this.targetView = imageView;
        this.dialog = dailyTaskRewardDialog;
    }
}
