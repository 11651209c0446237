/*
 * Lifecycle callback that restarts the app from LaunchActivity in a cleared task when any other
 * activity is created before the launch screen has run in this process. The static isKilled flag
 * starts true. It is cleared only when a LaunchActivity is created while no activity is started or
 * as its task root, and it is checked on every creation. startedCount feeds that test.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.albevo.music.launch.LaunchActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Restarts the app from {@link LaunchActivity} when an activity is created
 * before the launch screen has run in this process.
 */
public final class ActivityLifecycleGuard implements Application.ActivityLifecycleCallbacks {

    public static final ActivityLifecycleGuard INSTANCE = new ActivityLifecycleGuard();
    /**
     * Number of activities currently between onActivityStarted and onActivityStopped; it is zero
     * before any activity has started in this process.
     */
    public static int startedCount = 0;
    /**
     * Static, so it is true again only in a new process; nothing in this class sets it back to
     * true once cleared.
     */
    public static boolean isKilled = true;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        // A LaunchActivity opened on top of running screens, and not as task root, leaves the flag
        // set, so it is itself restarted below.
        if(activity instanceof LaunchActivity && (startedCount == 0 || activity.isTaskRoot())) {
            Log.e("PreventProcessKill", "onActivityCreated set isKilled false ");
            isKilled = false;
        }

        // Example: the system recreates a detail screen in a fresh process; no LaunchActivity has
        // run there, so isKilled is still true and the restart runs.
        if (isKilled) {
            Log.e("PreventProcessKill", "onActivityCreated isKilled == true, start restartApp");
            Intent intent = new Intent(activity, LaunchActivity.class);
            // CLEAR_TASK works only together with NEW_TASK; the pair drops the task's activities,
            // so the new LaunchActivity is task root and clears the flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.overridePendingTransition(0, 0);
            activity.finish();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        startedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        startedCount--;
    }
}
