/*
 * Base activity that builds a single Hilt ActivityComponentManager on first request and serves its
 * component, and supplies ViewModel factories through Hilt wrapped around the superclass default.
 */
package com.albevo.music.host;

import com.sydavo.ui.app.mvi.MVIActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.host.badge.HostActivityContextListener;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_HostActivity extends MVIActivity implements GeneratedComponentManager {

    /**
     * Marked volatile so that a thread seeing a non-null manager outside the lock also sees it
     * fully constructed.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_HostActivity() {
        addOnContextAvailableListener(new HostActivityContextListener(this));
    }

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock because another thread may have created the manager
                // while this one waited, which would otherwise produce a second manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
            this, super.getDefaultViewModelProviderFactory());
    }
}
