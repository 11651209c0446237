// Stand-in for an internal class of the Pollfish survey SDK (its start-up, as app.ads4.SdkStartTask calls it),
// which no registry serves: it shows no survey, pays nothing and never reports a survey on its own.
package sdk.ui;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** The activity the SDK currently draws in. */
public final class ActivityHolder {
    public static WeakReference<Activity> current;

    private ActivityHolder() {
    }
}
