package app.host.badge;

import com.albevo.music.host.HostActivity;

/**
 * Injects the dependencies of a {@link HostActivity}.
 */
public interface ActivityContextReceiver {

    /**
     * HostActivityContextListener calls this only once per activity.
     */
    void injectActivity(HostActivity activity);
}
