package app.braribex.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;

import app.ads.AdManager;
import app.ads8.WebViewManager;
import app.model.Campaign;

/**
 * Behind the SDK's start (a test's own campaign through AdManager.init), the SDK's page asks the host to switch to
 * its invite page with the "em.switch_page" event (handed to the app's SDK listener as a page message): the host
 * opens its Invite tab through the router. A path the event does not know opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkSwitchPageTest {

    @Test
    public void switchPageEventOpensTheInviteTab() throws Exception {
        AppStart.backend();
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class, AppStart.agreeAndWaitForHost()).setup();
        HostActivity host = controller.get();
        AppStart.waitFor("the home tab", () -> shown(host, "/home"));
        Campaign.Builder builder = new Campaign.Builder();
        builder.name = "test-campaign";
        builder.label = "bt_click_id";
        AdManager.init(host, new Campaign(builder));
        while (shadowOf(host).getNextStartedActivity() != null) {
            // what the start opened before
        }

        WebViewManager.getInstance().listener.onAdLoaded("{\"event\":\"em.switch_page\",\"data\":{\"path\":\"no_such_page\"}}");
        AppStart.waitFor("the main looper", () -> true);
        assertNull(shadowOf(host).getNextStartedActivity());

        WebViewManager.getInstance().listener.onAdLoaded("{\"event\":\"em.switch_page\",\"data\":{\"path\":\"invite_page\"}}");
        Intent[] started = new Intent[1];
        AppStart.waitFor("the host's route", () -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
        assertEquals(HostActivity.class.getName(), started[0].getComponent().getClassName());
        controller.newIntent(started[0]);
        AppStart.waitFor("the invite tab", () -> shown(host, "/invite"));
    }

    private static boolean shown(HostActivity host, String route) {
        Fragment fragment = host.getSupportFragmentManager().findFragmentByTag(route);
        return fragment != null && fragment.isAdded() && !fragment.isDetached() && !fragment.isHidden();
    }
}
