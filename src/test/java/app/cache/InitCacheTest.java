/*
 * Starts the host once so the /home/init answer is fetched and cached. It then changes the
 * backend's tab list, makes the init route unreachable, and restarts the process. The host
 * launched next must show the first answer's tabs and none from the changed one.
 */
package app.cache;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.launch.LaunchActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.persist.ProcessRestart;
import backend.BackendServer;
import backend.HostApiRoutes;

/** The init config (/home/init) is kept in the HTTP cache and serves the host's tabs when the network fails. */
@RunWith(RobolectricTestRunner.class)
public class InitCacheTest {

    @Test
    public void theCachedInitConfigServesTheTabsWhenTheNetworkFails() throws Exception {
        BackendServer backend = AppStart.backend();
        Intent hostIntent = AppStart.agreeAndWaitForHost();
        HostActivity first = Robolectric.buildActivity(HostActivity.class, hostIntent).setup().get();
        // Waiting for "Me" makes sure the first answer arrived, and so was stored, before the
        // restart.
        AppStart.waitFor("the tabs", () -> AppStart.findText(first.getWindow().getDecorView(), "Me") != null);

        // the backend's tabs change, but the next start cannot reach it: the host comes up with the stored answer
        backend.initConfig.put("section", List.of(Map.of("name", "Videos", "target", "/home", "isSelect", true),
                Map.of("name", "Profile", "target", "/profile", "isSelect", false)));
        // The flag must be set before the restart so the second start cannot reach the backend.
        HostApiRoutes.initUnreachable = true;
        ProcessRestart.restart();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent[] started = new Intent[1];
        AppStart.waitFor("the host screen", () -> (started[0] = shadowOf(launch).getNextStartedActivity()) != null);
        HostActivity next = Robolectric.buildActivity(HostActivity.class, started[0]).setup().get();
        View root = next.getWindow().getDecorView();
        AppStart.waitFor("the cached tabs", () -> AppStart.findText(root, "Me") != null && AppStart.findText(root, "Invite") != null);
        // "Profile" exists only in the changed list, so its absence shows the stored answer was
        // used.
        assertNull(AppStart.findText(root, "Profile"));
    }
}
