/*
 * Supplies the Hilt injection plumbing that the input-code sign-up activity inherits. The
 * constructor registers SignUpInputCodeInjector, which runs once a context is available.
 * generatedComponent lazily creates one ActivityComponentManager and delegates to it. The default
 * ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.albevo.music.modules.login.signup.inputcode;

import androidx.lifecycle.ViewModelProvider;

import com.sydavo.ui.app.mvi.MVIActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.signup.inputcode.SignUpInputCodeInjector;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SignUpInputCodeActivity extends MVIActivity implements GeneratedComponentManager {
    /**
     * volatile lets the double-checked locking below publish a fully constructed manager to other
     * threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_SignUpInputCodeActivity() {
        addOnContextAvailableListener(new SignUpInputCodeInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Create the component manager once, with double-checked locking
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, factory);
    }
}
