/*
 * Base activity that creates one ActivityComponentManager per activity on first use and returns
 * that manager's component. It also wraps the default ViewModel factory with Hilt's activity
 * factory. The constructor registers a BoosterContextListener, which runs once the activity's
 * context is available.
 */
package com.albevo.music.modules.toolcenter.impl.ui;

import androidx.lifecycle.ViewModelProvider;

import booster.BoosterContextListener;

import com.sydavo.ui.app.mvi.MVIActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_BoosterActivity extends MVIActivity
    implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_BoosterActivity() {
    addOnContextAvailableListener(new BoosterContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // The first null check skips locking once the manager exists. The second check, made under the
    // lock, stops two threads that both saw null from creating two managers.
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
