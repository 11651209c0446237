/*
 * Activity base that sets up generated dependency injection. The constructor registers a
 * TopicRankInjector as a context-available listener. generatedComponent lazily creates one
 * ActivityComponentManager for this instance and returns that manager's component.
 * getDefaultViewModelProviderFactory returns a factory built by HiltViewModelFactories around the
 * superclass default.
 */
package com.albevo.music.modules.topic.activity.rank;

import androidx.lifecycle.ViewModelProvider;

import com.sydavo.ui.app.mvi.MVIActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.topic.rank.TopicRankInjector;

import viewmodel.HiltViewModelFactories;

public abstract class Hilt_TopicRankActivity extends MVIActivity implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully constructed manager
     * that another thread has published.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public Hilt_TopicRankActivity() {
        super();
        // Registered in the constructor so the listener is in place before ComponentActivity
        // reports that its context is available during onCreate.
        addOnContextAvailableListener(new TopicRankInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking so the component manager is created only once
        if (componentManager == null) {
            synchronized (lock) {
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
