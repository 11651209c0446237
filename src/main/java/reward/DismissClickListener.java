/*
 * Closes a RewardDialog when its dismiss icon is tapped, passing 1000 to ThrottledClickListener to
 * limit repeated taps.
 */
package reward;

import android.view.View;
import android.widget.ImageView;

import app.ui.view.ThrottledClickListener;

public final class DismissClickListener extends ThrottledClickListener {
    public final View button;
    public final RewardDialog dialog;

    public DismissClickListener(ImageView imageView, RewardDialog rewardDialog) {
        super(1000);
        this.button = imageView;
        this.dialog = rewardDialog;
    }

    @Override
    public final void onClickThrottled(View view) {
        ImageView imageView = (ImageView) this.button;
        // Allowing state loss lets the dismissal go through even after the host has saved its
        // state.
        this.dialog.dismissAllowingStateLoss();
    }
}
