package app.crypto;

import android.app.Activity;

import sdk.internal.Controller;
import sdk.internal.LifecycleTracker;
import sdk.internal.RequestTarget;

/**
 * The survey SDK's run-time wiring that app.ads4.SdkStartTask sets when it binds a running SDK
 * instance to a new activity: where its requests go, the controller that runs it, and a fresh
 * activity tracker.
 */
public final class RuntimeHolder {
    public static RequestTarget requestTarget;
    public static Controller controller;

    private RuntimeHolder() {
    }

    /** A lifecycle tracker for the activity's application. */
    public static LifecycleTracker createTracker(Activity activity) {
        return new LifecycleTracker(activity);
    }
}
