/*
 * Supplies the dependency-injection component and view-model factory that MeldeTroActivity builds
 * on. The constructor registers a MeldeTroContextListener to run once a context is available.
 * generatedComponent creates one ActivityComponentManager on its first call and reuses it
 * afterwards, and getDefaultViewModelProviderFactory routes view-model creation through
 * HiltViewModelFactories, wrapping the superclass factory.
 */
package com.albevo.music.modules.task;

import app.task.MeldeTroContextListener;

import androidx.lifecycle.ViewModelProvider;

import com.sydavo.ui.app.mvi.MVIActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import viewmodel.HiltViewModelFactories;

public abstract class Hilt_MeldeTroActivity extends MVIActivity implements GeneratedComponentManager {
    /**
     * volatile makes a manager assigned inside the lock visible, fully built, to threads that read
     * it outside the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_MeldeTroActivity() {
        addOnContextAvailableListener(new MeldeTroContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager using double-checked locking.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createForActivity(this, super.getDefaultViewModelProviderFactory());
    }

}
