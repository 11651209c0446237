package app.persist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.launch.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import launch.AgreeDialogFragment;
import settings.AppConfig;
import settings.UserStateConfig;

/** What the start stores through the DataStore wrappers (consent, the swipe hint's flag) is read back after a restart. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRestartTest {

    @Test
    public void consentAndSwipeHintAreReadBackAfterARestart() throws Exception {
        BackendServer backend = AppStart.backend();
        AppStart.agreeAndWaitForHost();

        // the next start, in a new process: the consent is read from its file, no dialog; the stored guest is used,
        // and the swipe hint (first use) is marked as seen
        ProcessRestart.restart();
        LaunchActivity second = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent[] started = new Intent[1];
        AppStart.waitFor("the host screen", () -> (started[0] = shadowOf(second).getNextStartedActivity()) != null);
        assertEquals(HostActivity.class.getName(), started[0].getComponent().getClassName());
        assertNull(second.getSupportFragmentManager().findFragmentByTag(AgreeDialogFragment.class.getName()));
        assertEquals(1, backend.touristLogins);

        ProcessRestart.restart();
        LaunchActivity third = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        AppStart.waitFor("the host screen", () -> shadowOf(third).getNextStartedActivity() != null);
        PersistentManager store = PersistentManager.InstanceHolder.instance;
        AppConfig config = store.getPersistent(AppConfig.class);
        assertEquals(true, config.getBool(config.agreeFirstDialogKey, false));
        assertEquals(2, store.getPersistent(UserStateConfig.class).getNeedTipSwipeFlag());
    }
}
