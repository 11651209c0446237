/*
 * Base activity that lazily creates a single ActivityComponentManager under a lock and hands out
 * its component. It replaces the default ViewModel factory with Hilt's activity factory built on
 * the inherited one. The constructor registers a ContextAvailableListener, which runs when the
 * context becomes available.
 */
package com.albevo.music.modules.toolcenter.impl.ui.cleaner;

import androidx.lifecycle.ViewModelProvider;

import app.cleaner.ContextAvailableListener;

import com.sydavo.ui.app.mvi.MVIActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_CleanerActivity extends MVIActivity
    implements GeneratedComponentManager<Object> {
  /**
   * volatile so that a thread seeing a non-null value in the unlocked check also sees a fully
   * constructed manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_CleanerActivity() {
    addOnContextAvailableListener(new ContextAvailableListener(this));
  }

  @Override
  public final Object generatedComponent() {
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
