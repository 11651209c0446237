/*
 * Attempts to start an activity, returning success or throwing launch failures.
 */
package router.handler;

import android.content.ActivityNotFoundException;

public interface ActivityLauncher {
    boolean tryStartActivity() throws ActivityNotFoundException, SecurityException;
}
