/*
 * Base activity that builds its Hilt activity component on demand and sends default view-model
 * creation through Hilt's activity factory, wrapping the superclass factory. The constructor
 * registers a context-available listener, and the component manager is created once, on the first
 * generatedComponent call.
 */
package com.albevo.music.modules.login.signup;

import androidx.lifecycle.ViewModelProvider;

import com.sydavo.ui.app.mvi.MVIActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.login.signup.SignUpPasswordContextListener;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SignUpInputPasswordActivity extends MVIActivity implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_SignUpInputPasswordActivity() {
    addOnContextAvailableListener(new SignUpPasswordContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // The volatile field and the second null check inside the lock ensure that concurrent first
    // calls create only one manager.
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
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
