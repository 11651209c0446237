/*
 * Runs injection for a search activity once its context becomes available. The listener is built
 * around one activity. On the callback it checks and sets the activity's injected flag, casts
 * generatedComponent() to ActivityInjector and calls inject2 on it.
 */
package app.search;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.albevo.music.modules.search.Hilt_SearchActivity;
import com.albevo.music.modules.search.SearchActivity;

public final class ContextInjectionListener implements OnContextAvailableListener {
    public final Hilt_SearchActivity activity;

    public ContextInjectionListener(Hilt_SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_SearchActivity hiltActivity = this.activity;
        // The flag is set before inject2 is called, so any later context callback on the same
        // activity skips the block and injection runs at most once per instance.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            ActivityInjector injector = (ActivityInjector) hiltActivity.generatedComponent();
            SearchActivity searchActivity = (SearchActivity) hiltActivity;
            injector.inject2();
        }
    }
}
