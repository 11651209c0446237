/*
 * Keeps ActivityStack.activityStack in step with the activity lifecycle: each activity is pushed
 * when created and removed when destroyed, and the other callbacks do nothing. It has effect only
 * once registered with an Application.
 */
package app.flow;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityStackCallbacks implements Application.ActivityLifecycleCallbacks {

  @Override
  public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    ActivityStack.activityStack.add(activity);
  }

  @Override
  public void onActivityStarted(@NonNull Activity activity) {
  }

  @Override
  public void onActivityResumed(@NonNull Activity activity) {
  }

  @Override
  public void onActivityPaused(@NonNull Activity activity) {
  }

  @Override
  public void onActivityStopped(@NonNull Activity activity) {
  }

  @Override
  public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
  }

  @Override
  public void onActivityDestroyed(@NonNull Activity activity) {
    // remove(Object) drops the matching entry wherever it sits, so activities destroyed out of
    // creation order still leave the static stack.
    ActivityStack.activityStack.remove(activity);
  }
}
