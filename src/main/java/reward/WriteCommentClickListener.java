/*
 * Handles the reward dialog's write-comment button by running the dialog's onDismissCallback and
 * then dismissing the dialog, with repeated taps limited by a throttle value of 1000.
 */
package reward;

import android.view.View;
import android.widget.TextView;

import app.ui.view.ThrottledClickListener;

public final class WriteCommentClickListener extends ThrottledClickListener {
    public final View button;
    public final RewardDialog dialog;

    public WriteCommentClickListener(TextView textView, RewardDialog rewardDialog) {
        super(1000);
        this.button = textView;
        this.dialog = rewardDialog;
    }

    @Override
    public final void onClickThrottled(View view) {
        TextView textView = (TextView) this.button;
        RewardDialog rewardDialog = this.dialog;
        // The callback runs before dismissal, while the dialog is still showing. With the default
        // NoOpDismissCallback only the dismissal takes effect.
        rewardDialog.onDismissCallback.invoke();
        rewardDialog.dismissAllowingStateLoss();
    }
}
