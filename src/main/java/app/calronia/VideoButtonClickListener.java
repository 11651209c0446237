/*
 * Handles taps on the dialog's video button, throttled through the base class with 1000. Each tap
 * is logged with remarks "get". The tap then either starts one ad request through the dialog's
 * AdRequester or closes the dialog.
 */
package app.calronia;

import android.view.View;
import android.widget.TextView;

import app.ads9.AdRequester;
import app.dialog.AdConfigGroup;
import app.ui.view.ThrottledClickListener;

public final class VideoButtonClickListener extends ThrottledClickListener {
    public final View targetView;
    public final DailyTaskRewardDialog dialog;

    @Override
    public final void onClickThrottled(View view) {
        this.dialog.reportClick("click", "get");
        // While the accept button is visible, a tap asks for the video ad;
        // otherwise the tap only dismisses the dialog.
        if (this.dialog.getAcceptButton().getVisibility() == View.VISIBLE) {
            DailyTaskRewardDialog dailyTaskRewardDialog = this.dialog;
            // Skipped while an earlier request is still flagged or when the dialog has no
            // activity. A null doubleVideoGroup also skips the request, leaving only the logged
            // click.
            if (!dailyTaskRewardDialog.adRequesting && dailyTaskRewardDialog.getActivity() != null) {
                AdConfigGroup doubleVideoGroup = dailyTaskRewardDialog.getRewardModule$host_tickRelease().getDoubleVideoGroup();
                if (doubleVideoGroup != null) {
                    // Set before the request, so a second tap starts no other request until the
                    // flag is cleared.
                    dailyTaskRewardDialog.adRequesting = true;
                    AdRequester adRequester = dailyTaskRewardDialog.buttonAd;
                    adRequester.requestSplashAd(doubleVideoGroup.getAdId(), doubleVideoGroup.getScene(), "overall;signout;;", new VideoAdStateHandler(dailyTaskRewardDialog));
                }
            }
        } else {
            this.dialog.dismissAllowingStateLoss();
        }
    }

    public VideoButtonClickListener(TextView textView, DailyTaskRewardDialog dailyTaskRewardDialog) {
        super(1000);
        this.targetView = textView;
        this.dialog = dailyTaskRewardDialog;
    }
}
