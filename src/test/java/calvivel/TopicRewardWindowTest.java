/*
 * End-to-end Robolectric test: the home page is given a contentTopicRewardModule window with one
 * reward row and one button linking "/task". The test waits for the RewardDialogFragment to
 * resume, clicks the button, and checks that the dialog closes and that the intent started targets
 * the host itself with "/task" as its data and specific flags.
 */
package calvivel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** The home page's topic-reward window opens its reward dialog, and its button opens the page it links. */
@RunWith(RobolectricTestRunner.class)
public class TopicRewardWindowTest {

    @Test
    public void theTopicRewardWindowsButtonOpensItsLink() throws Exception {
        BackendServer backend = AppStart.backend();
        backend.windows.put("home", Map.of("windowType", "contentTopicRewardModule",
                "contentTopicRewardModule", Map.of("title", "Topic of the week", "desc", "Post under the topic",
                        "data", List.of(Map.of("title", "Join the topic", "coin", "50")),
                        "buttons", List.of(Map.of("buttonTxt", "See my tasks", "buttonLink", "/task")), "autoClose", 0)));
        HostActivity host = Robolectric.buildActivity(HostActivity.class, AppStart.agreeAndWaitForHost()).setup().get();

        // isResumed is required so that requireView below has a view to return.
        AppStart.waitFor("the window", () -> window(host) != null && window(host).isResumed());
        View dialogView = window(host).requireView();
        assertNotNull(AppStart.findText(dialogView, "Topic of the week"));
        // A direct performClick: findText has already required the view to be shown.
        AppStart.findText(dialogView, "See my tasks").performClick();
        AppStart.waitFor("the window closed", () -> window(host) == null);
        // The link starts HostActivity again rather than a separate page, so "/task" is routed
        // back into the host.
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(HostActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("/task", opened.getData().toString());
        // assertEquals on the whole flag set, not a mask, so any extra flag fails. SINGLE_TOP with
        // CLEAR_TOP brings an existing host instance forward instead of stacking a new one.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP, opened.getFlags());
    }

    /**
     * Looks the dialog up by its class-name tag in the host's own fragment manager; it is null
     * once the dialog is removed.
     */
    private static Fragment window(HostActivity host) {
        return host.getSupportFragmentManager().findFragmentByTag(RewardDialogFragment.class.getName());
    }
}
