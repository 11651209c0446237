/*
 * Checks that dispatching event code 2 calls the permission handler registered for 2 with the one
 * permission CODE_MAP gives that code.
 */
package app.ads8;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;

import app.codes.CodeTable;
import app.context.AppState;
import app.permission.PermissionManager;

/** An event code asks its permission group's handler for the permission the code stands for. */
@RunWith(RobolectricTestRunner.class)
public class ListenerRegistryTest {

    @Test
    public void eventCodeAsksForItsPermission() throws Exception {
        AppStart.backend();
        HostActivity host = Robolectric.buildActivity(HostActivity.class, AppStart.agreeAndWaitForHost()).setup().get();
        // The host is marked as resumed before dispatching, so the handler has a current activity
        // to receive.
        AppState.onActivityResumed(host);
        // A one-slot array lets the lambda record the permissions it was called with.
        String[][] asked = new String[1][];
        PermissionManager.handlers.put(2, (activity, permissions) -> asked[0] = permissions);
        ListenerRegistry.dispatchEvent(2);
        // Expects exactly one permission, the one mapped to code 2.
        assertArrayEquals(new String[]{CodeTable.CODE_MAP.get(2)}, asked[0]);
    }
}
