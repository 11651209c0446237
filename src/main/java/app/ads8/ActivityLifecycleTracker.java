package app.ads8;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Watches the host's activities for the SDK (app.ads.AdManager registers it once, started): when
 * the SDK is started before any Activity exists, the deferred start is kept in foregroundListener
 * and run once, when an Activity is next resumed.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private static final ActivityLifecycleTracker INSTANCE = new ActivityLifecycleTracker();

    public final AtomicReference<Runnable> foregroundListener = new AtomicReference<>();
    public final AtomicBoolean started = new AtomicBoolean(false);

    public static ActivityLifecycleTracker getInstance() {
        return INSTANCE;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Runnable pending = foregroundListener.getAndSet(null);
        if (pending != null) {
            pending.run();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
