package app.braribex.bridge;

import android.app.Activity;
import android.content.Intent;

import app.ads8.ActivityLifecycleHelper;
import app.ads9.TaskLifecycle;
import app.event2.PermissionRequester;

/**
 * The TaskLifecycle each host activity gets from the DI graph: it hands the activity's pause and
 * resume to the embedded task SDK (ActivityLifecycleHelper), which pauses and resumes its views
 * with them. The SDK follows no other callback of the activity.
 */
public final class ActivityCallbacks implements TaskLifecycle {

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
        ActivityLifecycleHelper.getInstance().onActivityResumed(activity);
    }

    @Override
    public void onPause(Activity activity) {
        ActivityLifecycleHelper.getInstance().onActivityPaused(activity);
    }

    @Override
    public void onStop(Activity activity) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    /**
     * The SDK's permission request in progress (set by BtywCallback): the system permissions are
     * asked first, and once the activity hands their result here the requester goes on with the
     * SDK's own permissions.
     */
    public PermissionRequester requester;

    public void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        PermissionRequester current = requester;
        if (current != null) {
            current.setRequested(true);
            current.requestAll();
        }
    }
}
