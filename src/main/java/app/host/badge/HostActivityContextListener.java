/*
 * Injects the host activity's dependencies once, when its context becomes available. The injected
 * flag is set before the component is called, so later callbacks skip the work. The generated
 * component is cast to ActivityContextReceiver to perform the injection.
 */
package app.host.badge;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.albevo.music.host.Hilt_HostActivity;
import com.albevo.music.host.HostActivity;

public final class HostActivityContextListener implements OnContextAvailableListener {
    public final Hilt_HostActivity activity;
    @Override
    public final void onContextAvailable(Context ctx) {
        if (!activity.injected) {
            activity.injected = true;
            ((ActivityContextReceiver)activity.generatedComponent()).injectActivity((HostActivity)activity);
        }
    }

    public HostActivityContextListener(Hilt_HostActivity activity) {
        this.activity = activity;
    }
}
