package com.albevo.music.modules.search;

import androidx.lifecycle.ViewModelProvider;

import app.search.ContextInjectionListener;

import com.sydavo.ui.app.mvi.MVIActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SearchActivity extends MVIActivity
    implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_SearchActivity() {
    // Registered in the constructor: the listener has to be in place before the context exists.
    addOnContextAvailableListener(new ContextInjectionListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked creation of the component manager under the lock.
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
    // Wraps the default factory so @HiltViewModel view models are created through the component.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
