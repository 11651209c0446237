/*
 * Intents sent to the task-complete screen's MVI handling. AwardPoints carries a point count;
 * ShowRewardDialog carries the activity, ad requester, reward module and texts needed to show a
 * reward dialog.
 */
package app.task;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.ads9.AdRequester;
import app.dialog.DailyTaskRewardModule;
import dialog.MVIIntent;

public abstract class TaskCompleteAction implements MVIIntent {

    public static final class AwardPoints extends TaskCompleteAction {

        /**
         * Number of points; the constructor accepts any int, including zero and negatives.
         */
        public final int count;

        public AwardPoints(int count) {
            this.count = count;
        }
    }

    public static final class ShowRewardDialog extends TaskCompleteAction {

        public final Activity activity;
        public final AdRequester sheet;
        public final DailyTaskRewardModule rewardModule;
        public final String subtitle;
        public final String title;

        /**
         * Takes a FragmentActivity but stores it as a plain Activity; none of the arguments are
         * null-checked.
         */
        public ShowRewardDialog(FragmentActivity fragmentActivity, AdRequester adRequester, DailyTaskRewardModule dailyTaskRewardModule, String title, String subtitle) {
            this.activity = fragmentActivity;
            this.sheet = adRequester;
            this.rewardModule = dailyTaskRewardModule;
            this.title = title;
            this.subtitle = subtitle;
        }
    }
}
