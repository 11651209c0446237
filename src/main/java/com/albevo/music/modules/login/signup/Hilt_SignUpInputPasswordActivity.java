package com.albevo.music.modules.login.signup;

import androidx.lifecycle.ViewModelProvider;

import com.sydavo.ui.app.mvi.MVIActivity;

import dagger.hilt.android.internal.managers.a_2;

import app.login.signup.SignUpPasswordContextListener;

import uk.b_2;

public abstract class Hilt_SignUpInputPasswordActivity extends MVIActivity implements b_2 {
  public volatile a_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_SignUpInputPasswordActivity() {
    // Registered in the constructor so the listener is in place before any context becomes
    // available.
    addOnContextAvailableListener(new SignUpPasswordContextListener(this));
  }

  @Override
  public final Object r() {
    // Double-checked locking: the volatile field and the lock ensure only one a_2 is built, even
    // across threads; later calls skip the lock.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new a_2(this);
        }
      }
    }
    return componentManager.r();
  }


  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return sk.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
