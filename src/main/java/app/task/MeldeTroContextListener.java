/*
 * Injects a MeldeTroActivity when its context becomes available. It checks the activity's injected
 * flag, so repeated context callbacks inject it only once.
 */
package app.task;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.albevo.music.modules.task.Hilt_MeldeTroActivity;
import com.albevo.music.modules.task.MeldeTroActivity;

public final class MeldeTroContextListener implements OnContextAvailableListener {
  public final Hilt_MeldeTroActivity activity;

  public MeldeTroContextListener(Hilt_MeldeTroActivity hiltMeldeTroActivity) {
    this.activity = hiltMeldeTroActivity;
  }

  @Override // androidx.activity.contextaware.OnContextAvailableListener
  public final void onContextAvailable(Context context) {
    Hilt_MeldeTroActivity activity = this.activity;
    // The flag is set before injecting, so any later context callback does nothing.
    if (!activity.injected) {
      activity.injected = true;
      ((MeldeTroInjector) activity.generatedComponent()).injectActivity((MeldeTroActivity) activity);
    }
  }
}
