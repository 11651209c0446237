/*
 * Seeds the stub backend with a reward-module window for the home page, starts the host, and waits
 * until the reward dialog fragment is resumed. It then checks that the title, both rows and the
 * button are visible, and taps the button to close the dialog. The window helper looks the
 * fragment up by its class-name tag on each call, since the fragment may not exist yet or may
 * already be gone.
 */
package com.albevo.music.host;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.albevo.music.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import calvivel.RewardDialogFragment;

/** A home window the server configures (/Window/Windows, page "home") is shown on the host's cold start. */
@RunWith(RobolectricTestRunner.class)
public class HomeWindowTest {

    @Test
    public void theConfiguredHomeWindowShowsOnColdStart() throws Exception {
        BackendServer backend = AppStart.backend();
        // Seeded before the host is built, since the window is asked for on cold start.
        backend.windows.put("home", Map.of("windowType", "contentIncentiveRewardModule",
                "contentIncentiveRewardModule", Map.of("title", "Coins for your post", "desc", "Your video was published",
                        "data", List.of(Map.of("title", "Publish a video", "coin", "100"), Map.of("title", "Invite a friend", "coin", "50")),
                        "buttons", List.of(Map.of("buttonTxt", "Got it", "buttonLink", "")), "autoClose", 0)));
        HostActivity host = Robolectric.buildActivity(HostActivity.class, AppStart.agreeAndWaitForHost()).setup().get();

        AppStart.waitFor("the home window", () -> window(host) != null && window(host).isResumed());
        View dialogView = window(host).requireView();
        assertNotNull(AppStart.findText(dialogView, "Coins for your post"));
        // both reward rows and the button lie within the window
        for (String text : List.of("Publish a video", "Invite a friend", "Got it")) {
            View view = AppStart.findText(dialogView, text);
            // getGlobalVisibleRect returns false when the view is wholly clipped or off screen, so
            // this catches rows laid out outside the dialog.
            assertTrue(text, view != null && view.getGlobalVisibleRect(new Rect()));
        }
        AppStart.findText(dialogView, "Got it").performClick();
        AppStart.waitFor("the window closed", () -> window(host) == null);
    }

    private static Fragment window(HostActivity host) {
        // Returns null both before the dialog is added and after it is dismissed; the waits rely
        // on both cases.
        return host.getSupportFragmentManager().findFragmentByTag(RewardDialogFragment.class.getName());
    }
}
