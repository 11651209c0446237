/*
 * Runs one treasure chest through the task centre against the test backend. Tapping Get shows its
 * tips, Start the chest starts it on the server, and with a countdown of 0 the chest shows Open at
 * once. Opening pays 60 coins and shows the open screen, whose video button registers a
 * rewarded-ad listener that the test calls itself to add 40. The open button then pays a second
 * round. The shown helper is also used by the chest-check test.
 */
package app.treasure;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.albevo.music.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import adstate.AppState;
import ads.AdResponse;
import app.braribex.MaxAdProvider;
import app.task.EarnTab;
import app.task.MeldeTroFragment;
import app.treasure.open.OpenFragment;
import backend.BackendServer;
import backend.ZenteLorApiRoutes;

/**
 * A treasure chest of the task centre: its tips start it, once ready it opens and pays its coins, and the rewarded
 * video after an opening (the test's own call at the app's ad listener) settles its extra coins.
 */
@RunWith(RobolectricTestRunner.class)
public class ChestTest {

    @Test
    public void aChestIsStartedOpenedAndItsVideoPaysMore() throws Exception {
        BackendServer backend = AppStart.backend();
        // countDown 0 makes the chest ready right after it starts; rounds 2 lets the open button
        // pay once more; videoCoin 40 is the ad's extra.
        ZenteLorApiRoutes.chests.add(Map.of("id", "c1", "type", "video", "tip_coin", "60", "countDown", 0,
                "rounds", 2, "videoCoin", 40, "videoButtonTxt", "More coins"));
        MeldeTroFragment centre = EarnTab.open();
        View root = centre.requireView();

        EarnTab.tap(root, "Get");
        AppStart.waitFor("the chest's tips", () -> shown(centre, "TreasureCardTipsFragment"));
        EarnTab.tap(centre.getChildFragmentManager().findFragmentByTag("TreasureCardTipsFragment").requireView(), "Start the chest");
        AppStart.waitFor("the chest ready", () -> centre.getChildFragmentManager().findFragmentByTag("TreasureCardTipsFragment") == null
                && AppStart.findText(root, "Open") != null);
        // The server's record for c1 under this account holds status 2 once the chest is started.
        assertEquals(2, ZenteLorApiRoutes.chestStates.get(EarnTab.account().uid).get("c1").status);

        EarnTab.tap(root, "Open");
        // 60 is the chest's tip_coin; the wait also needs the open screen to be resumed.
        AppStart.waitFor("the chest opened", () -> shown(centre, "TreasureCardOpenFragment") && EarnTab.account().coins == 60);
        OpenFragment open = (OpenFragment) centre.getChildFragmentManager().findFragmentByTag("TreasureCardOpenFragment");
        AppStart.waitFor("the video offer", () -> open.viewBinding.btn2.getVisibility() == View.VISIBLE);
        open.viewBinding.btn2.performClick();
        // A non-null listener reference means the ad was requested; no coins are added yet, as the
        // next assert checks.
        AppStart.waitFor("the ad requested", () -> AppState.getInstance().userState.listenerRef != null);
        assertEquals(60, EarnTab.account().coins);
        ((MaxAdProvider.RewardedAdListener) AppState.getInstance().userState.listenerRef.get()).onAdPending(new AdResponse());
        // 60 from opening plus videoCoin 40 gives 100.
        AppStart.waitFor("the video's coins", () -> EarnTab.account().coins == 100);

        // the open button opens its next round
        open.viewBinding.btn.performClick();
        // The second round pays tip_coin again: 100 + 60 = 160.
        AppStart.waitFor("the second round's coins", () -> EarnTab.account().coins == 160);
    }

    /**
     * True only when a child fragment with that tag exists and is resumed, so a dialog still being
     * added or already removed does not count.
     */
    static boolean shown(Fragment parent, String tag) {
        Fragment fragment = parent.getChildFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isResumed();
    }
}
