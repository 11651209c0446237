/*
 * Base activity that builds its Hilt activity component once, on first request, and supplies a
 * Hilt view model factory so subclasses get injected view models.
 */
package com.albevo.music.modules.rose.impl.ui.galsaza;

import androidx.lifecycle.ViewModelProvider;

import app.galsaza.GalsaZaActivityContextListener;

import com.sydavo.ui.app.mvi.MVIActivity;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_GalsaZaActivity extends MVIActivity implements GeneratedComponentManager {
    /**
     * The lazily-initialized component manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    /**
     * The lock for ensuring thread-safe component manager initialization.
     */
    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_GalsaZaActivity() {
        super();
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(new GalsaZaActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Checks again inside the lock so two threads cannot both create a manager; volatile makes
        // the new manager visible to other threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
