/*
 * Runs dependency injection for the activity once its context becomes available, by casting the
 * activity's generated component to GalsaZaActivityInjector and passing in the activity.
 */
package app.galsaza;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.albevo.music.modules.rose.impl.ui.galsaza.Hilt_GalsaZaActivity;
import com.albevo.music.modules.rose.impl.ui.galsaza.GalsaZaActivity;

public final class GalsaZaActivityContextListener implements OnContextAvailableListener {

    public final Hilt_GalsaZaActivity activity;

    public GalsaZaActivityContextListener(Hilt_GalsaZaActivity hilt_GalsaZaActivity) {
        this.activity = hilt_GalsaZaActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        Hilt_GalsaZaActivity hilt_GalsaZaActivity = this.activity;
        // The injected flag is set before inject runs, so later context callbacks return early and
        // the activity is never injected twice.
        if (hilt_GalsaZaActivity.injected) {
            return;
        }
        hilt_GalsaZaActivity.injected = true;
        ((GalsaZaActivityInjector) hilt_GalsaZaActivity.generatedComponent()).inject((GalsaZaActivity) hilt_GalsaZaActivity);
    }
}
