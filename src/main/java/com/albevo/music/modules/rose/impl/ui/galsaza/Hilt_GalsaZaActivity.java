package com.albevo.music.modules.rose.impl.ui.galsaza;

import androidx.lifecycle.ViewModelProvider;

import app.galsaza.GalsaZaActivityContextListener;

import com.sydavo.ui.app.mvi.MVIActivity;

import uk.b_2;

public abstract class Hilt_GalsaZaActivity extends MVIActivity implements b_2 {
    /**
     * The lazily-initialized component manager.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    /**
     * The lock for ensuring thread-safe component manager initialization.
     */
    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Registered in the constructor so the listener already exists when the first
     * context-available event fires.
     */
    public Hilt_GalsaZaActivity() {
        super();
        addOnContextAvailableListener(new GalsaZaActivityContextListener(this));
    }

    @Override
    public final Object r() {
        // Double-checked locking: the volatile field plus componentLock ensure only one component
        // manager is ever created, even with concurrent callers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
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
