package app.braribex.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;

import app.ads.AdManager;
import app.ads8.WebViewManager;
import app.model.Campaign;

/**
 * Behind the SDK's start (a test's own campaign through AdManager.init), the SDK's page asks the host for the
 * usage-stats permission with its "em.request_permission" event, handed to the app's SDK listener as a page message:
 * the host, which lacks usage access, opens the system's usage-access settings for the app. An event of a name the
 * app does not know opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkPermissionEventTest {

    @Test
    public void usageStatsRequestOpensTheUsageAccessSettings() throws Exception {
        AppStart.backend();
        HostActivity host = Robolectric.buildActivity(HostActivity.class, AppStart.agreeAndWaitForHost()).setup().get();
        AppStart.waitFor("the home tab", () -> host.getSupportFragmentManager().findFragmentByTag("/home") != null);
        Campaign.Builder builder = new Campaign.Builder();
        builder.name = "test-campaign";
        builder.label = "bt_click_id";
        AdManager.init(host, new Campaign(builder));
        while (shadowOf(host).getNextStartedActivity() != null) {
            // what the start opened before
        }

        WebViewManager.getInstance().listener.onAdLoaded("{\"event\":\"em.unknown_event\",\"data\":{}}");
        AppStart.waitFor("the main looper", () -> true);
        assertNull(shadowOf(host).getNextStartedActivity());

        WebViewManager.getInstance().listener.onAdLoaded(
                "{\"event\":\"em.request_permission\",\"data\":{\"permissions\":[\"USAGE_STATS_PERMISSION\"]}}");
        Intent[] started = new Intent[1];
        AppStart.waitFor("the settings screen", () -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
        assertEquals("android.settings.USAGE_ACCESS_SETTINGS", started[0].getAction());
        assertNotNull(started[0].getData());
        assertEquals("package:" + host.getPackageName(), started[0].getData().toString());
    }
}
