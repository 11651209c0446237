package app.treasure;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import android.view.View;
import android.view.ViewGroup;

import com.albevo.music.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.task.EarnTab;
import app.task.MeldeTroFragment;
import backend.BackendServer;
import backend.ZenteLorApiRoutes;

/** The chests' own checks: a chest counting down shows its tips, not the open screen; the server opens none early. */
@RunWith(RobolectricTestRunner.class)
public class ChestChecksTest {

    @Test
    public void aChestNotYetReadyDoesNotOpen() throws Exception {
        BackendServer backend = AppStart.backend();
        ZenteLorApiRoutes.chests.add(Map.of("id", "slow", "type", "video", "tip_coin", "80", "countDown", 3600));
        ZenteLorApiRoutes.chests.add(Map.of("id", "quick", "type", "video", "tip_coin", "20", "countDown", 0));
        MeldeTroFragment centre = EarnTab.open();
        View root = centre.requireView();
        ViewGroup cards = (ViewGroup) centre.binding.treasureLayout.getChildAt(0);

        // started, the slow chest counts down: a tap shows its tips again
        EarnTab.tap(root, "Get");
        AppStart.waitFor("the tips", () -> ChestTest.shown(centre, "TreasureCardTipsFragment"));
        EarnTab.tap(centre.getChildFragmentManager().findFragmentByTag("TreasureCardTipsFragment").requireView(), "Start the chest");
        AppStart.waitFor("the countdown", () -> centre.getChildFragmentManager().findFragmentByTag("TreasureCardTipsFragment") == null
                && ZenteLorApiRoutes.chestStates.get(EarnTab.account().uid).get("slow").status == 2);
        Thread.sleep(1100); // the card takes one tap a second
        cards.getChildAt(0).performClick();
        AppStart.waitFor("the tips again", () -> ChestTest.shown(centre, "TreasureCardTipsFragment"));
        assertEquals(null, centre.getChildFragmentManager().findFragmentByTag("TreasureCardOpenFragment"));

        // the quick chest shows ready, but the server has it counting again (opened elsewhere): it refuses
        ((androidx.fragment.app.DialogFragment) centre.getChildFragmentManager().findFragmentByTag("TreasureCardTipsFragment")).dismissNow(); // gone before the next tap, so the wait below sees the new tips
        Thread.sleep(1100);
        EarnTab.tap(root, "Get");
        AppStart.waitFor("the tips", () -> ChestTest.shown(centre, "TreasureCardTipsFragment"));
        EarnTab.tap(centre.getChildFragmentManager().findFragmentByTag("TreasureCardTipsFragment").requireView(), "Start the chest");
        AppStart.waitFor("the quick chest ready", () -> AppStart.findText(root, "Open") != null);
        ZenteLorApiRoutes.Chest quick = ZenteLorApiRoutes.chestStates.get(EarnTab.account().uid).get("quick");
        quick.readyAt = System.currentTimeMillis() + 3_600_000;
        Thread.sleep(1100); // the cards take one tap a second
        EarnTab.tap(root, "Open");
        AppStart.waitFor("the server's refusal", () -> "The chest is not ready yet".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, EarnTab.account().coins);
    }
}
