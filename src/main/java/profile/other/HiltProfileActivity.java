/*
 * Base activity that gives the profile screen a lazily built Hilt activity component and
 * Hilt-aware view-model factories. Each constructor registers a context listener, so injection
 * runs when the context becomes available during creation. The component manager is created once
 * under a lock and shared by every later generatedComponent call.
 */
package profile.other;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltProfileActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so that a manager built under the lock is seen fully constructed by threads that
     * skip the lock.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set by the context listener so injection happens at most once per instance.
     */
    public boolean injected = false;

    public HiltProfileActivity() {
        addOnContextAvailableListener(new HiltContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the unlocked check avoids locking after the first call, and the
        // inner check stops two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public HiltProfileActivity(int contentLayoutId) {
        super(contentLayoutId);
        addOnContextAvailableListener(new HiltContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models can be created, with the default factory
        // as fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
