package com.albevo.music.modules.login.signup.inputcode;

import androidx.lifecycle.ViewModelProvider;

import com.sydavo.ui.app.mvi.MVIActivity;

import dagger.hilt.android.internal.managers.a_2;

import app.signup.inputcode.SignUpInputCodeInjector;

import uk.b_2;

/**
 * Injection is registered in the constructor as a context-available listener. It therefore runs
 * during super.onCreate, before subclass code reads injected fields.
 */
public abstract class Hilt_SignUpInputCodeActivity extends MVIActivity implements b_2 {
    /**
     * volatile is required for the double-checked locking in r(), so other threads never see a
     * partly built manager.
     */
    public volatile a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_SignUpInputCodeActivity() {
        addOnContextAvailableListener(new SignUpInputCodeInjector(this));
    }

    @Override
    public final Object r() {
        // Create the component manager once, with double-checked locking
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new a_2(this);
                }
            }
        }
        return this.componentManager.r();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return sk.a_2.a(this, factory);
    }
}
