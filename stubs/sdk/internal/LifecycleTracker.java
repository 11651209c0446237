// Stand-in for an internal class of the Pollfish survey SDK (its start-up, as app.ads4.SdkStartTask calls it),
// which no registry serves: it shows no survey, pays nothing and never reports a survey on its own.
package sdk.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Follows the activities of the app the SDK runs in, registered with the app as lifecycle callbacks. */
public final class LifecycleTracker {
    public final Host app;
    public final Registry callbacks;
    public final ObserverHub.Observer observer = new ObserverHub.Observer() {
    };
    public final Application.ActivityLifecycleCallbacks callback = new Application.ActivityLifecycleCallbacks() {
        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    };

    public LifecycleTracker(Activity activity) {
        this.app = new Host();
        this.app.hub.observers.add(observer);
        this.callbacks = new Registry(activity.getApplication());
        this.callbacks.register(callback);
    }

    /** The SDK state the tracker belongs to. */
    public static final class Host {
        public final ObserverHub hub = new ObserverHub();

        public ObserverHub hub() {
            return hub;
        }
    }

    /** The application the callbacks are registered with. */
    public static final class Registry {
        public final Application application;

        public Registry(Application application) {
            this.application = application;
        }

        public void register(Application.ActivityLifecycleCallbacks callback) {
            if (application != null) application.registerActivityLifecycleCallbacks(callback);
        }

        public void unregister(Application.ActivityLifecycleCallbacks callback) {
            if (application != null) application.unregisterActivityLifecycleCallbacks(callback);
        }
    }
}
