/*
 * No-op base for activity lifecycle callbacks: the created, started, save-state and destroyed
 * hooks are final and only check their non-null arguments, so subclasses can act only on resumed,
 * paused and stopped. onActivityResumed is not implemented here, so each concrete subclass must
 * supply it.
 */
package app.tracking2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivityCallbacks implements Application.ActivityLifecycleCallbacks {
   @Override
   public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }

   /**
    * Overridable hook; this base version only checks the argument, so an override need not call
    * super.
    */
   @Override
   public void onActivityPaused(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(outState, "outState");
   }

   @Override
   public final void onActivityStarted(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }

   @Override
   public void onActivityStopped(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }
}
