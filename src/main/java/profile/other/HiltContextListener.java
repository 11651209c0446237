/*
 * Runs member injection for the profile activity once its context is available. The injected flag
 * on the activity makes repeated callbacks do nothing, and the activity's generated component is
 * cast to ActivityInjector and asked to inject.
 */
package profile.other;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.albevo.music.modules.profile.ui.other.ProfileOtherActivity;

public final class HiltContextListener implements OnContextAvailableListener {
    public final HiltProfileActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        HiltProfileActivity hiltProfileActivity = activity;
        // The flag is set before injecting, so a second callback returns at once even if this one
        // has not finished.
        if (hiltProfileActivity.injected) {
            return;
        }
        hiltProfileActivity.injected = true;
        ActivityInjector injector = (ActivityInjector) hiltProfileActivity.generatedComponent();
        // The cast requires the activity to be a ProfileOtherActivity; any other subclass throws
        // ClassCastException here.
        ProfileOtherActivity profileOtherActivity = (ProfileOtherActivity) hiltProfileActivity;
        injector.inject();
    }

    public HiltContextListener(HiltProfileActivity hiltProfileActivity) {
        this.activity = hiltProfileActivity;
    }
}
