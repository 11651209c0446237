/*
 * Runs the launch activity's injection once, when its context first becomes available. The
 * injected flag is checked and set before the component call, so later callbacks return without
 * injecting again.
 */
package launch;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.albevo.music.launch.Hilt_LaunchActivity;
import com.albevo.music.launch.LaunchActivity;

public final class LaunchContextListener implements OnContextAvailableListener {
    public final Hilt_LaunchActivity activity;

    public LaunchContextListener(Hilt_LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_LaunchActivity hiltActivity = this.activity;
        if (hiltActivity.injected) {
            return;
        }
        // The component is cast to LaunchAgreementListener and handed the activity cast to
        // LaunchActivity, so only that subclass can be passed through here.
        hiltActivity.injected = true;
        ((LaunchAgreementListener) hiltActivity.generatedComponent()).onAgreementAction((LaunchActivity) hiltActivity);
    }
}
