package calvivel;

import static org.junit.Assert.assertEquals;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.AdResponse;
import adstate.AppState;
import app.braribex.MaxAdProvider;
import backend.BackendServer;
import backend.WindowApiRoutes;

/**
 * With the init config's push_ad_ab on, the host's start fetches the push-ad config (/PushFeed/Push), counts
 * down the next push's seconds and asks the ad façade for the current push's ad, its push type as ad unit; no ad
 * network fills it (the code's no-fill branch), so /PushFeed/Callback is told the push failed (0) and the account's
 * push stays where it was. An ad the network reports shown (opened) is told as shown (1), and the next push is current.
 */
@RunWith(RobolectricTestRunner.class)
public class PushAdTest {

    @Test
    public void theHostsStartCountsDownToThePushAdAndReportsItsNoFill() throws Exception {
        BackendServer backend = AppStart.backend();
        backend.initConfig.put("push_ad_ab", true);
        WindowApiRoutes.pushes.add(Map.of("pushType", "push_morning", "durationLimit", 0));
        WindowApiRoutes.pushes.add(Map.of("pushType", "push_noon", "durationLimit", 1));
        Robolectric.buildActivity(HostActivity.class, AppStart.agreeAndWaitForHost()).setup().get();

        AppStart.waitFor("the push ad's outcome", () -> !WindowApiRoutes.pushCallbacks.isEmpty());
        assertEquals(Map.of("push_type", "push_morning", "is_success", 0), WindowApiRoutes.pushCallbacks.get(0));
        MaxAdProvider.InterstitialAdListener2 request =
                (MaxAdProvider.InterstitialAdListener2) AppState.getInstance().interstitialState.listenerRef.get();
        assertEquals("push_morning", request.adUnitId);
        long uid = backend.accounts.values().iterator().next().uid;
        assertEquals(0, (int) WindowApiRoutes.pushTurns.getOrDefault(uid, 0));

        // behind the ad service: the network reports the push's ad shown through the app's listener (the test's call)
        request.onAdOpened(new AdResponse());
        AppStart.waitFor("the shown push's outcome", () -> WindowApiRoutes.pushCallbacks.size() == 2);
        assertEquals(Map.of("push_type", "push_morning", "is_success", 1), WindowApiRoutes.pushCallbacks.get(1));
        assertEquals(1, (int) WindowApiRoutes.pushTurns.get(uid));
    }
}
