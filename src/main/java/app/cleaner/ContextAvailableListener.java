package app.cleaner;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.albevo.music.modules.toolcenter.impl.ui.cleaner.CleanerActivity;
import com.albevo.music.modules.toolcenter.impl.ui.cleaner.Hilt_CleanerActivity;

/**
 * Injects the cleaner activity once its context is available, the first time only.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final Hilt_CleanerActivity activity;

    public ContextAvailableListener(Hilt_CleanerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_CleanerActivity hiltActivity = this.activity;
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            // The cast throws unless the generated component implements CleanerInjector.
            ((CleanerInjector) hiltActivity.generatedComponent()).injectActivity((CleanerActivity) hiltActivity);
        }
    }
}
