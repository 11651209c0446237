/*
 * End-to-end Robolectric test: push_ad_ab is on but only one push is configured. After the host
 * starts and the push helper finishes reading its config, the test checks that no timer exists, no
 * interstitial listener was registered and no push callback reached the backend.
 */
package calvivel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adstate.AppState;
import app.ui.SdkHelper;
import backend.BackendServer;
import backend.WindowApiRoutes;

/**
 * The config check: a push-ad config without a next push (whose seconds the countdown needs) starts no
 * countdown; the helper is freed and no ad is asked for or reported.
 */
@RunWith(RobolectricTestRunner.class)
public class PushAdWithoutNextTest {

    @Test
    public void aConfigWithoutANextPushStartsNoCountdown() throws Exception {
        BackendServer backend = AppStart.backend();
        backend.initConfig.put("push_ad_ab", true);
        // A single entry: there is a current push but no next one.
        WindowApiRoutes.pushes.add(Map.of("pushType", "push_morning", "durationLimit", 0));
        HostActivity host = Robolectric.buildActivity(HostActivity.class, AppStart.agreeAndWaitForHost()).setup().get();
        // Waiting for the "/home" fragment shows the host got past its start-up before SDK state
        // is checked.
        AppStart.waitFor("the home tab", () -> host.getSupportFragmentManager().findFragmentByTag("/home") != null);
        assertTrue(SdkHelper.sInitialized);

        // isRunning false means the helper has finished with the config.
        AppStart.waitFor("the config read", () -> !PushCalviVelHelper.INSTANCE.isRunning());
        // Real time for work on other threads to post anything it would post.
        Thread.sleep(1500);
        // The condition is always true, so this only idles the main looper once more to run
        // whatever those threads posted.
        AppStart.waitFor("the main looper", () -> true);
        assertNull(PushCalviVelHelper.INSTANCE.getCurrentTimer());
        // A null listenerRef means no interstitial request was registered.
        assertNull(AppState.getInstance().interstitialState.listenerRef);
        assertEquals(0, WindowApiRoutes.pushCallbacks.size());
    }
}
