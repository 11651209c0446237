package app.ads9;

import android.app.Activity;
import android.content.Intent;

/**
 * The task page's share of its host activity's lifecycle: the activity forwards each callback so
 * the embedded task SDK can follow it.
 */
public interface TaskLifecycle {
    void onCreate(Activity activity);

    void onStart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onWindowFocusChanged(boolean hasFocus);
}
