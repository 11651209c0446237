/*
 * Gives a fragment Hilt dependency injection. The first attach wraps its context in a Hilt context
 * wrapper, builds the component manager lazily and runs injection once. After that, getContext and
 * the layout inflater hand out the wrapped context, and the default ViewModel factory is routed
 * through Hilt. Either onAttach overload may run first. Both share the injected flag so that
 * injection happens at most once. The component manager can be reached from several threads, so it
 * is created under a lock.
 */
package search.result;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import app.fragment.FragmentContextFlag;
import dagger.hilt.internal.GeneratedComponentManager;
import dialog.MviFragment;
import viewmodel.HiltViewModelFactories;

public abstract class HiltFragment extends MviFragment implements GeneratedComponentManager {

    /**
     * Created once on first attach and reused afterwards. It is the context that getContext
     * returns and that both onAttach checks compare against.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Captured with the wrapper. It lets getContext return the wrapper even after the base context
     * has gone.
     */
    public boolean contextFlagEnabled;

    /**
     * Volatile so that a thread reading it outside the lock sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Stops the second onAttach overload, or a later attach, from injecting again.
     */
    public boolean injected = false;

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFlagEnabled = FragmentContextFlag.isEnabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach the base context is null, so this returns null unless the flag was enabled
        // on an earlier attach.
        if (super.getContext() == null && !this.contextFlagEnabled) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the Hilt-wrapped context in place of the plain
        // one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // component.GeneratedComponentOwner
    public final Object generatedComponent() {
        // Lazily create the component manager with double-checked locking
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // Only SearchResultFragment2 gets past this cast. Any other subclass throws
            // ClassCastException here.
            SearchResultFragment2 fragment = (SearchResultFragment2) this;
            injector.inject();
        }
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A re-attach passes only when the existing wrapper belongs to the same activity. The very
        // first attach always passes, because the wrapper is still null.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            SearchResultFragment2 fragment = (SearchResultFragment2) this;
            injector.inject();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt-annotated ViewModels are built with injected
        // dependencies.
        return HiltViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
