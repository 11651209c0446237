/*
 * Injects dependencies into the booster activity once its context becomes available. The listener
 * holds the activity, and on a callback where injection has not yet happened it casts the
 * activity's generated component to BoosterInjector and injects the activity.
 */
package booster;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.albevo.music.modules.toolcenter.impl.ui.BoosterActivity;
import com.albevo.music.modules.toolcenter.impl.ui.Hilt_BoosterActivity;

public final class BoosterContextListener implements OnContextAvailableListener {
    public final Hilt_BoosterActivity $this_run;

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_BoosterActivity activity = this.$this_run;
        // inject only once
        if (!activity.injected) {
            // The flag is set before injecting, so any later callback returns without injecting a
            // second time.
            activity.injected = true;
            ((BoosterInjector) activity.generatedComponent()).inject((BoosterActivity) activity);
        }
    }

    public BoosterContextListener(Hilt_BoosterActivity $receiver) {
        this.$this_run = $receiver;
    }
}
