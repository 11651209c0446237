/*
 * Base for the featured AllTopicActivity that connects it to Hilt: it registers an
 * ActivityContextListener when constructed, creates its ActivityComponentManager on the first
 * generatedComponent call, and wraps the superclass's default ViewModelProvider.Factory in Hilt's
 * activity factory. The subclass's DefaultViewModelFactoryProvider calls
 * getDefaultViewModelProviderFactory, so TopicViewModel is resolved through this wrapped factory.
 */
package com.albevo.music.modules.topic.activity.feature;

import androidx.lifecycle.ViewModelProvider;

import com.sydavo.ui.app.mvi.MVIActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.topic.video2.ActivityContextListener;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AllTopicActivity extends MVIActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_AllTopicActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check inside the lock stops two threads from each creating a manager.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
