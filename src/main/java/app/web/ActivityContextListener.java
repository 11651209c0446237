/*
 * Runs Hilt member injection for the activity the first time a context becomes available, using
 * the activity's injected flag so later callbacks do nothing.
 */
package app.web;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.albevo.music.foundation.web.WebActivity;

public final class ActivityContextListener implements OnContextAvailableListener {

    public final BaseWebActivity activity;

    public ActivityContextListener(BaseWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (activity.injected == false) {
            // The flag is set before injecting so a repeated callback skips it; the cast requires
            // the activity to be a WebActivity.
            activity.injected = true;
            ((ActivityInjector) activity.generatedComponent()).injectActivity((WebActivity) activity);
        }
    }
}
