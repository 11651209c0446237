/*
 * Gives the topic video activity one lazily created ActivityComponentManager. The constructor
 * registers a TopicContextListener, and the default ViewModel factory is routed through Hilt.
 */
package com.albevo.music.modules.video.impl.ui.topic;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.video.topic.TopicContextListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.sydavo.ui.app.mvi.MVIActivity;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_TopicVideoActivity extends MVIActivity implements
        GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_TopicVideoActivity() {
        addOnContextAvailableListener(new TopicContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking. The field is volatile, so threads see a fully built
        // manager, and the lock ensures only one manager is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the default factory from the superclass, rather than replacing it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
