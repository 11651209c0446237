/*
 * Handles the rewards layer's watch button. It logs a watchSend click with the video page title,
 * the rosesLayer name, the video item data and a balance;reward-count detail. It then asks the
 * fragment's view model to retry through OnRetryAction.
 */
package reward;

import android.view.View;
import android.widget.TextView;

import app.crypto.AppUtils;
import app.ui.view.ThrottledClickListener;

public final class WatchClickListener extends ThrottledClickListener {
    public final View watch;
    public final RewardFragment fragment;
    public final RewardData rewardData;

    public WatchClickListener(TextView textView, RewardFragment rewardFragment, RewardData rewardData) {
        super(1000);
        this.watch = textView;
        this.fragment = rewardFragment;
        this.rewardData = rewardData;
    }

    @Override
    public final void onClickThrottled(View view) {
        RewardFragment rewardFragment = this.fragment;
        String eventName = "watchSend";
        String videoPageTitle = rewardFragment.videoPageTitle;
        // With balance 12 and a reward count of 3, the logged detail is "12;3".
        AppUtils.logElementClick(eventName, videoPageTitle, "rosesLayer", this.rewardData.getBalance() + ";" + this.rewardData.getWatchAdRewardCount(), rewardFragment.getVideoItemData());
        this.fragment.getViewModel().dispatchIntent(OnRetryAction.INSTANCE);
    }
}
