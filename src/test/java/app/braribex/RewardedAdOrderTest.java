/*
 * Walks the earn tab's claim-then-double flow and calls the rewarded-ad listener's callbacks by
 * hand, checking the coin balance after each stage. First a 50-coin task is claimed. Then the
 * dialog's "Double it" button requests an ad. The completed and refreshed callbacks must leave the
 * balance at 50, and only onAdPending brings it to 100.
 */
package app.braribex;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.albevo.music.AppStart;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.AdResponse;
import adstate.AppState;
import app.task.EarnTab;
import app.task.MeldeTroFragment;
import app.task.PublishTaskCompleteOldDialogFragment;
import backend.TaskApiRoutes;

/**
 * The rewarded ad's events reach the caller in their order. The video's start (MaxAdProvider's "videoStart",
 * the handlers' start) pays nothing; its completion ("videoComplete", the handlers' completed) pays the task-complete
 * dialog's double reward.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardedAdOrderTest {

    @Test
    public void theDoubleIsPaidWhenTheVideoCompletesNotWhenItStarts() throws Exception {
        // A watch task worth 1 that pays 50 coins through the dailyTaskReward module.
        AppStart.backend().tasks.add(Map.of("taskType", "watch", "title", "Watch a video", "desc", "", "taskValue", 1,
                "rewardAmount", "50", "rewardModuleName", "dailyTaskReward", "buttonTxt", "Claim", "buttonLink", ""));
        // That module's dialog has a single double button; closeTimeSec 0 is part of the map the
        // backend serves.
        TaskApiRoutes.rewardModules.put("dailyTaskReward", Map.of("title", "Well done", "desc", "Coins for your task",
                "buttons", List.of(Map.of("buttonTxt", "Double it", "buttonType", "double", "buttonLink", "")),
                "closeTimeSec", 0));
        // Sets the account's watch progress to 1, matching taskValue, before the tab opens.
        MeldeTroFragment centre = EarnTab.open(() -> EarnTab.account().taskProgress.put("watch", 1));
        EarnTab.tap(centre.requireView(), "Claim");
        AppStart.waitFor("the task-complete dialog", () -> dialog(centre) != null && dialog(centre).isResumed());
        View dialogView = dialog(centre).requireView();
        EarnTab.tap(dialogView, "Double it");
        // The rewarded listener is stored only once the ad is requested, so the test waits for it
        // before casting.
        AppStart.waitFor("the ad requested", () -> AppState.getInstance().userState.listenerRef != null);
        MaxAdProvider.RewardedAdListener ad = (MaxAdProvider.RewardedAdListener) AppState.getInstance().userState.listenerRef.get();

        ad.onAdCompleted(new AdResponse());
        ad.onAdRefreshed(new AdResponse());
        // Drains the main looper, sleeps 500 ms and drains it again, so a late or posted payment
        // would land before the balance is checked.
        AppStart.waitFor("the main looper", () -> true);
        Thread.sleep(500);
        AppStart.waitFor("the main looper", () -> true);
        // 50 is the claim alone; nothing has been doubled yet.
        assertEquals(50, EarnTab.account().coins);

        ad.onAdPending(new AdResponse());
        AppStart.waitFor("the doubled coins", () -> AppStart.findText(dialogView, "Your coins have been doubled") != null);
        // 100 is the 50 claimed plus the 50 paid for doubling.
        assertEquals(100, EarnTab.account().coins);
    }

    /**
     * Looks the dialog up by its class-name tag in the centre's child fragment manager; null until
     * it is shown.
     */
    private static Fragment dialog(MeldeTroFragment centre) {
        return centre.getChildFragmentManager().findFragmentByTag(PublishTaskCompleteOldDialogFragment.class.getName());
    }
}
