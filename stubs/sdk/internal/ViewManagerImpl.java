// Stand-in for an internal class of the Pollfish survey SDK (its start-up, as app.ads4.SdkStartTask calls it),
// which no registry serves: it shows no survey, pays nothing and never reports a survey on its own.
package sdk.internal;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** The view manager: the activity it draws in and the session id. It draws nothing here. */
public final class ViewManagerImpl implements ViewManager {
    public WeakReference<Activity> activityRef;
    public String sessionId;

    public ViewManagerImpl(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }
}
