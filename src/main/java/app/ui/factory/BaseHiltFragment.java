/*
 * Hilt support for fragments: it lazily wraps the host context in a component-aware wrapper,
 * builds the fragment component once on first request, and injects the fragment a single time when
 * it attaches. Either onAttach overload runs ensureContext and then injectIfNeeded, and layout
 * inflation and the default ViewModel factory are routed through the same Hilt managers. Concrete
 * subclasses must be AbstractVideoFluentFragment instances, because injection casts this to that
 * type.
 */
package app.ui.factory;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dialog.MviFragment;

public abstract class BaseHiltFragment extends MviFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public boolean contextReady;
    public boolean injected;
    public final Object lock;

    /**
     * Guarded by injected, so the two onAttach overloads, which may both run, inject only once;
     * the flag is set before inject, so a re-entrant call returns early.
     */
    public void injectIfNeeded() {
        if (injected) {
            return;
        }
        injected = true;
        ((ComponentInjector) generatedComponent()).inject((AbstractVideoFluentFragment) this);
    }

    /**
     * Builds the wrapper only on the first call; later calls keep that wrapper even if the base
     * context changes.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public BaseHiltFragment() {
        Object obj = new Object();
        lock = obj;
        injected = false;
    }

    @Override
    public Context getContext() {
        // Before attach, with contextReady false, no context is reported rather than wrapping a
        // null base context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: componentManager is volatile and lock is a dedicated monitor, so
        // concurrent first calls create a single FragmentComponentManager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentManager = contextWrapper;
        // Fails if the fragment is attached again to an activity other than the one its existing
        // wrapper belongs to.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
