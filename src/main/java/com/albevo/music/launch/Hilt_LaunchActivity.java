/*
 * Base activity that creates one ActivityComponentManager per instance on first request and
 * exposes its generated component. It also routes default ViewModel creation through
 * HiltViewModelFactories, which wraps the factory that the superclass would otherwise return. The
 * flag injected starts false.
 */
package com.albevo.music.launch;

import androidx.lifecycle.ViewModelProvider;

import com.sydavo.ui.app.mvi.MVIActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import launch.LaunchContextListener;

import viewmodel.HiltViewModelFactories;

public abstract class Hilt_LaunchActivity extends MVIActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_LaunchActivity() {
        super();
        this.componentManagerLock = new Object();
        this.injected = false;
        // Registers a LaunchContextListener for this activity, which is called once a context
        // becomes available.
        addOnContextAvailableListener(new LaunchContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock once the
        // manager is set, and the second check under the lock stops two threads from each creating
        // a separate manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createForActivity(this, super.getDefaultViewModelProviderFactory());
    }
}
