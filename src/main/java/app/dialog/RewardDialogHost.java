/*
 * Reports whether it is available and shows a reward dialog for a DailyTaskRewardModule, sending
 * events back through a TaskRewardCallback.
 */
package app.dialog;

import androidx.fragment.app.FragmentManager;

public interface RewardDialogHost {
    boolean isAvailable();

    void showDialog(FragmentManager fragmentManager, String str, DailyTaskRewardModule dailyTaskRewardModule, String str2, String str3, String str4, String str5, TaskRewardCallback bridge);
}
