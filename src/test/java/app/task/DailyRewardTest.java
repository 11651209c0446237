/*
 * Gives the backend one "watch" task worth 50 coins, whose reward module's dialog offers a single
 * "Double it" button, and sets the guest's watch progress to 1 before the Earn tab is tapped, so
 * the task is already finished. The test claims the task, checks the 50 coins, and asks for the
 * double. It then waits for the app to register its rewarded-ad listener in AppState and ends the
 * ad itself with onAdPending. DoubleRewardNoAdTest shares the dialog lookup.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.List;
import java.util.Map;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.albevo.music.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import adstate.AppState;
import ads.AdResponse;
import app.braribex.MaxAdProvider;
import backend.BackendServer;
import backend.TaskApiRoutes;

/**
 * A finished daily task's reward: the claim pays it and opens the task-complete dialog; its double-reward choice
 * waits on the rewarded ad, whose end (the test's own call at the app's ad listener) settles the double.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyRewardTest {

    @Test
    public void claimingAFinishedTaskPaysItAndTheWatchedAdDoublesIt() throws Exception {
        BackendServer backend = AppStart.backend();
        // taskValue 1 paired with progress 1 makes the task finished, so its button claims the
        // reward.
        backend.tasks.add(Map.of("taskType", "watch", "title", "Watch a video", "desc", "", "taskValue", 1,
                "rewardAmount", "50", "rewardModuleName", "dailyTaskReward", "buttonTxt", "Claim", "buttonLink", ""));
        TaskApiRoutes.rewardModules.put("dailyTaskReward", Map.of("title", "Well done", "desc", "Coins for your task",
                "buttons", List.of(Map.of("buttonTxt", "Double it", "buttonType", "double", "buttonLink", "")),
                "closeTimeSec", 0));
        MeldeTroFragment centre = EarnTab.open(() -> EarnTab.account().taskProgress.put("watch", 1));

        EarnTab.tap(centre.requireView(), "Claim");
        // Waits for the dialog to be resumed and not just added, because its view is read next.
        AppStart.waitFor("the task-complete dialog", () -> dialog(centre) != null && dialog(centre).isResumed());
        View dialogView = dialog(centre).requireView();
        assertNotNull(AppStart.findText(dialogView, "Well done"));
        // The claim alone pays rewardAmount 50.
        assertEquals(50, EarnTab.account().coins);

        // the double waits on the rewarded ad: nothing is paid until it has been watched
        EarnTab.tap(dialogView, "Double it");
        // A non-null listenerRef shows that the app has asked for the ad and is waiting on it.
        AppStart.waitFor("the ad requested", () -> AppState.getInstance().userState.listenerRef != null);
        // Still 50: the double is not paid before the ad ends.
        assertEquals(50, EarnTab.account().coins);
        ((MaxAdProvider.RewardedAdListener) AppState.getInstance().userState.listenerRef.get()).onAdPending(new AdResponse());
        AppStart.waitFor("the doubled coins", () -> AppStart.findText(dialogView, "Your coins have been doubled") != null);
        // 50 from the claim plus 50 from the double gives 100.
        assertEquals(100, EarnTab.account().coins);

        EarnTab.tap(dialogView, "Got it");
        TextView balance = (TextView) centre.binding.userProfileLayout.balanceView.getValue();
        // After "Got it" the dialog must be gone and the centre's balance view must show the new
        // total.
        AppStart.waitFor("the new balance", () -> dialog(centre) == null && "100".contentEquals(balance.getText()));
    }

    /**
     * Returns null while no dialog with that tag is attached to the centre's child fragment
     * manager.
     */
    static Fragment dialog(MeldeTroFragment centre) {
        return centre.getChildFragmentManager().findFragmentByTag(PublishTaskCompleteOldDialogFragment.class.getName());
    }
}
