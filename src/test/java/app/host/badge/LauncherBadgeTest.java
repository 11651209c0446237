package app.host.badge;

import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;

import me.leolin.shortcutbadger.ShortcutBadgeException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The host clears the launcher badge each time it resumes; with no launcher that takes badges (none under
 * Robolectric) ShortcutBadger's exception is caught and logged, and the host goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherBadgeTest {

    @Test
    public void resumingTheHostClearsTheBadgeOrLogsThatNoLauncherTakesIt() throws Exception {
        AppStart.backend();
        ShadowLog.setLoggable("ShortcutBadger", Log.DEBUG);
        HostActivity host = Robolectric.buildActivity(HostActivity.class, AppStart.agreeAndWaitForHost()).setup().get();

        assertTrue(ShadowLog.getLogsForTag("ShortcutBadger").stream().anyMatch(l ->
                l.msg.equals("Unable to execute badge") && l.throwable instanceof ShortcutBadgeException));
        assertTrue(!host.isFinishing());
    }
}
