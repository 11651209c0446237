package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.launch.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The host recreated in a process that died sends the user back through LaunchActivity, which leads to the host again. */
@RunWith(RobolectricTestRunner.class)
public class RestartGuardTest {

    @Test
    public void hostRecreatedAfterProcessDeathRestartsFromLaunch() throws Exception {
        AppStart.backend();
        Intent hostIntent = AppStart.agreeAndWaitForHost();

        // a new process: the guard's flag is back at its start value, and the system recreates the host
        ActivityLifecycleGuard.isKilled = true;
        HostActivity host = Robolectric.buildActivity(HostActivity.class, hostIntent).create(new Bundle()).get();
        assertTrue(host.isFinishing());
        Intent restart = shadowOf(host).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, restart).setup().get();
        Intent[] started = new Intent[1];
        AppStart.waitFor("the host screen", () -> (started[0] = shadowOf(launch).getNextStartedActivity()) != null);
        assertEquals(HostActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(!ActivityLifecycleGuard.isKilled);
    }
}
