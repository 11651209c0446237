// Stand-in for an internal class of the Pollfish survey SDK (its start-up, as app.ads4.SdkStartTask calls it),
// which no registry serves: it shows no survey, pays nothing and never reports a survey on its own.
package sdk.internal;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Shows the SDK's dialogs over an activity (none here). */
public final class DialogPresenterImpl {
    public WeakReference<Activity> activityRef;

    public DialogPresenterImpl(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }
}
