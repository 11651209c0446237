/*
 * Gives the backend a "like" task worth 40 coins, whose reward dialog offers a single "Watch to
 * double" button, and sets the guest's like progress to 1 before the Earn tab is tapped. After the
 * claim and the tap on the double button, the test calls onAdDisplayed on the app's registered
 * listener with a response marked "no fill". It then waits for the app's no-ad toast and checks
 * that only the claim was paid.
 */
package app.task;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;

import android.view.View;

import com.albevo.music.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import adstate.AppState;
import ads.AdResponse;
import app.braribex.MaxAdProvider;
import backend.BackendServer;
import backend.TaskApiRoutes;

/** The double reward's own check: when the rewarded ad cannot be shown, the dialog says so and nothing more is paid. */
@RunWith(RobolectricTestRunner.class)
public class DoubleRewardNoAdTest {

    @Test
    public void aDoubleRewardWithoutAnAdPaysNothingMore() throws Exception {
        BackendServer backend = AppStart.backend();
        backend.tasks.add(Map.of("taskType", "like", "title", "Like a video", "desc", "", "taskValue", 1,
                "rewardAmount", "40", "rewardModuleName", "likeReward", "buttonTxt", "Take", "buttonLink", ""));
        TaskApiRoutes.rewardModules.put("likeReward", Map.of("title", "Liked", "desc", "",
                "buttons", List.of(Map.of("buttonTxt", "Watch to double", "buttonType", "double", "buttonLink", ""))));
        MeldeTroFragment centre = EarnTab.open(() -> EarnTab.account().taskProgress.put("like", 1));
        // Read before the claim, so the expected balance is this value plus the claim's 40.
        long before = EarnTab.account().coins;

        EarnTab.tap(centre.requireView(), "Take");
        AppStart.waitFor("the task-complete dialog", () -> DailyRewardTest.dialog(centre) != null && DailyRewardTest.dialog(centre).isResumed());
        View dialogView = DailyRewardTest.dialog(centre).requireView();
        EarnTab.tap(dialogView, "Watch to double");
        // A non-null listenerRef means the double has requested its rewarded ad.
        AppStart.waitFor("the ad requested", () -> AppState.getInstance().userState.listenerRef != null);
        AdResponse noFill = new AdResponse();
        // This adType is the case the test expects the listener to treat as an ad that cannot be
        // shown.
        noFill.adType = "no fill";
        ((MaxAdProvider.RewardedAdListener) AppState.getInstance().userState.listenerRef.get()).onAdDisplayed(noFill);
        AppStart.waitFor("the no-ad notice", () -> "Ad not available, please try again later".equals(ShadowToast.getTextOfLatestToast()));
        // With a starting balance of 0 this expects 40: the claim's reward and nothing from the
        // double.
        assertEquals(before + 40, EarnTab.account().coins);
    }
}
