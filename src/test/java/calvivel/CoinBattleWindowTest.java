package calvivel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.albevo.music.AppStart;
import com.albevo.music.modules.topic.activity.alltopic.AllTopicActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.task.EarnTab;
import app.task.MeldeTroFragment;
import ui.dialog.MusicGuidelinesDialog;

/**
 * The task centre asks /Window/Windows for its page ("task"); a coinBattle window opens its dialog (title,
 * text, cancel and confirm buttons), and the confirm button opens the page it links and closes the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class CoinBattleWindowTest {

    @Test
    public void theCoinBattleWindowsConfirmOpensItsLink() throws Exception {
        AppStart.backend().windows.put("task", Map.of("windowType", "coinBattle", "coinBattle", Map.of(
                "title", "Coin battle", "desc", "Beat your friends to the coins", "autoClose", 0,
                "buttons", List.of(Map.of("buttonTxt", "Later", "buttonLink", ""),
                        Map.of("buttonTxt", "Join the battle", "buttonLink", "tickapp://topicAll")))));
        MeldeTroFragment centre = EarnTab.open();

        // Waiting for isResumed, not just presence, makes sure the dialog's view exists before
        // requireView is called.
        AppStart.waitFor("the window", () -> window(centre) != null && window(centre).isResumed());
        assertNotNull(AppStart.findText(window(centre).requireView(), "Coin battle"));
        assertNotNull(AppStart.findText(window(centre).requireView(), "Later"));
        EarnTab.tap(window(centre).requireView(), "Join the battle");
        // window(centre) returns null once the fragment is removed from the child fragment
        // manager, which is how the close is observed.
        AppStart.waitFor("the window closed", () -> window(centre) == null);
        // getNextStartedActivity returns the intent queued by the tap; a null here would fail on
        // getComponent.
        Intent opened = shadowOf(centre.requireActivity()).getNextStartedActivity();
        assertEquals(AllTopicActivity.class.getName(), opened.getComponent().getClassName());
    }

    /**
     * Looks the dialog up by its class-name tag in the centre's child fragment manager, not the
     * activity's.
     */
    private static Fragment window(MeldeTroFragment centre) {
        return centre.getChildFragmentManager().findFragmentByTag(MusicGuidelinesDialog.class.getName());
    }
}
