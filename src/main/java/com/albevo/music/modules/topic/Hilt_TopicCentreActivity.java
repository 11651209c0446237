/*
 * Base activity that creates its ActivityComponentManager on the first generatedComponent call and
 * reuses it afterward. It returns Hilt's activity ViewModel factory layered over the inherited
 * default. The constructor registers a TopicCentreContextListener to run once the context is
 * available.
 */
package com.albevo.music.modules.topic;

import androidx.lifecycle.ViewModelProvider;

import app.topic.TopicCentreContextListener;

import com.sydavo.ui.app.mvi.MVIActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_TopicCentreActivity extends MVIActivity
    implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_TopicCentreActivity() {
    addOnContextAvailableListener(new TopicCentreContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // The unlocked check avoids synchronizing after creation; the locked recheck ensures only one
    // manager is ever stored.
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
