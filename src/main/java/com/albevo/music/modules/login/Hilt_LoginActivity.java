/*
 * Base activity that gives the login screen a lazily created Hilt ActivityComponentManager,
 * exposed through generatedComponent. It also routes default ViewModel creation through Hilt's
 * activity factory. The constructor registers a LoginActivityInjector for when the activity's
 * context becomes available.
 */
package com.albevo.music.modules.login;

import androidx.lifecycle.ViewModelProvider;

import com.sydavo.ui.app.mvi.MVIActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import login.LoginActivityInjector;

public abstract class Hilt_LoginActivity extends MVIActivity implements GeneratedComponentManager {
    /**
     * volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_LoginActivity() {
        // Registered in the constructor, before any context exists, so the listener is already in
        // place when the context arrives.
        addOnContextAvailableListener(new LoginActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The unlocked read keeps the usual path lock-free. The second
        // check inside the lock stops two threads from both creating a manager.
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
        // The superclass factory is passed to Hilt's activity factory as its fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
